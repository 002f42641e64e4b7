/* Stand-in for the MSA OAID SDK's IdSupplier (not served): see MdidSdkHelper. */
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
