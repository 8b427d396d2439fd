// Stands in for the log upload task of the Cardinal Mobile SDK (3-D Secure), which is not served by Maven Central.
package com.solretix.auth;

/**
 * Runs one log upload on the sender's executor.
 */
public final class SendTask implements Runnable {
    public final LogHttpSender sender;

    public SendTask(LogHttpSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        new RequestTask(sender).run();
    }
}
