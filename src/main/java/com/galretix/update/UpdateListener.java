package com.galretix.update;

/**
 * Callbacks of one update check. needUpdate decides whether the update dialog is shown;
 * onUpdateReturned is called when the check ends without offering an update.
 */
public interface UpdateListener {
    boolean needUpdate(int code, UpdateInfo info);

    void onUpdateReturned(int code, UpdateInfo info);
}
