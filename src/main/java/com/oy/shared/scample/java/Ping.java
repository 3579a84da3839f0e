/*
 * Ping actor: start posts the first PingMsg to Pong, and each PongMsg received answers with
 * another until the count is spent, then StopMsg is sent and Ping unregisters.
 */
package com.oy.shared.scample.java;

import com.oy.shared.scample.actor.Actor;
import com.oy.shared.scample.actor.Message;

class Ping extends Actor {

  private Pong pong;
  private int pingsLeft;

  public Ping(int pings, Pong pong) {
    this.pong = pong;
    // The ping sent by start counts as one, so pings=3 yields three PingMsgs.
    pingsLeft = pings - 1;
  }

  public void start() {
    super.start();
    pong.postMessage(new PingMsg(this));
  }

  public void react(Message msg) {
    if (msg instanceof PongMsg) {
      if (pingsLeft % 1000 == 0)
        System.out.println("Ping: pong");
      if (pingsLeft > 0) {
        pong.postMessage(new PingMsg(this));
        pingsLeft -= 1;
      } else {
        System.out.println("Ping: stop");
        pong.postMessage(new StopMsg());
        stop();
      }
    }
  }
}
