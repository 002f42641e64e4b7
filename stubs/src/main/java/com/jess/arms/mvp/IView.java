/* Stand-in for MVPArms (not served): the view side of a contract (no members are used). */
package com.jess.arms.mvp;

public interface IView {
}
