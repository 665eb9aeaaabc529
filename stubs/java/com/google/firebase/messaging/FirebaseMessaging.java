/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (com.google.firebase:firebase-messaging),
 * the client of the push messaging service. That library is not available to this build, and the
 * service is out of reach of a run here; the stand-in keeps the topics this app subscribed to.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Subscribes this app to the topic; subscribing twice keeps one subscription.
     */
    public void subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
    }
}
