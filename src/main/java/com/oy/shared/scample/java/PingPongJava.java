package com.oy.shared.scample.java;

import com.oy.shared.scample.actor.MessageBus;

/**
 * Plain Java example.
 */
public class PingPongJava {
  
  public static void run() {
    MessageBus bus = new MessageBus();
    // Must run before any actor start(), which registers with the current bus.
    bus.start();
    
    // create pong actor.
    Pong pong = new Pong();
    
    // create ping actor and start it
    new Ping(100000, pong).start();

    // start pong actor
    pong.start();

    // wait until all actors finishes
    bus.stopWhenActorsFinish();
  }
}
