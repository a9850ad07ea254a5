/*
 * Completion listener that ignores the event, for callers that need no follow-up action.
 */
package com.evronia.textonphoto.textart;

public final class NoOpAdCompleteListener implements MyApplication.OnAdCompleteListener {
    @Override
    public void onComplete() {
        // No Operation
    }
}
