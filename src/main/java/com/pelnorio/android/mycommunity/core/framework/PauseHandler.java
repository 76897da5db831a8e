package com.pelnorio.android.mycommunity.core.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import timber.log.Timber;

/**
 * Based on activity's lifecycle, you call {@link PauseHandler#pause()} or {@link
 * PauseHandler#resume()}. Messages will be saved to a queue while paused, and they are going
 * to be sent again as soon as the handler is resumed.
 */

public class PauseHandler extends Handler {

    /**
     * Holds copies of messages that arrived while paused, in arrival order.
     */
    private final Queue<Message> pendingMessages = new ConcurrentLinkedQueue<>();
    private final PauseHandlerProcessor processor;

    private boolean paused;

    public PauseHandler(PauseHandlerProcessor processor) {
        // Always runs on the main looper, so pause, resume and handleMessage share one thread when
        // called from the UI.
        super(Looper.getMainLooper());
        this.processor = processor;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;

        // Each queued message is sent again and goes back through handleMessage, so one that
        // arrives after a new pause is queued again.
        synchronized (pendingMessages) {
            while (pendingMessages.size() > 0) {
                Message m = pendingMessages.poll();
                sendMessage(m);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (paused) {
            // The incoming message is recycled after handleMessage returns, so a copy is queued
            // instead of msg.
            Message m = new Message();
            m.copyFrom(msg);
            pendingMessages.offer(m);
        } else {
            processMessage(msg);
        }
    }

    private void processMessage(Message m) {
        // With no processor, messages are logged and dropped.
        if (processor == null) {
            Timber.d("Error processing handler message. MessageProcessor is null");
        } else {
            processor.process(m);
        }
    }

    public interface PauseHandlerProcessor {

        void process(Message msg);
    }
}
