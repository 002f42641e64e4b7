/* Stand-in for MVPArms (not served): the model side of a contract (no members are used). */
package com.jess.arms.mvp;

public interface IModel {
}
