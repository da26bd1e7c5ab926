package com.Quavaza.Soft.Weblogic.parse;

/**
 * Interface for receiving result from an async job
 * it accepts result and requestCode
 */
public interface AsyncTaskCompleteListener {

    /**
     * Called when a job ends; requestCode tells the listener which request this response belongs
     * to.
     */
    void onTaskCompleted(String response, int requestCode);
}
