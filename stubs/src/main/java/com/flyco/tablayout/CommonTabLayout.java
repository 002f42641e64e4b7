/* Stand-in for FlycoTabLayout (not served): a tab row built from CustomTabEntity data, not tied to a pager. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        ArrayList<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntitys) titles.add(entity.getTabTitle());
        setTabs(titles, tabEntitys);
    }

    public int getTabCount() {
        return getChildCount();
    }

    public void setIndicatorColor(int indicatorColor) {
        setIndicator(indicatorColor);
    }

    public void setTextSelectColor(int textSelectColor) {
        setSelectColor(textSelectColor);
    }
}
