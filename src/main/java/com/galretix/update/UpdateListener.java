package com.galretix.update;

/**
 * Callbacks of one update check. needUpdate decides whether the update dialog is shown;
 * onUpdateReturned is called when the check ends with no update taken (none offered, or the user declined).
 */
public interface UpdateListener {
    boolean needUpdate(int code, UpdateInfo info);

    void onUpdateReturned(int code, UpdateInfo info);
}
