/*
 * Pong actor answers each PingMsg with a PongMsg to its sender, counting pings, and unregisters on
 * StopMsg.
 */
package com.oy.shared.scample.java;

import com.oy.shared.scample.actor.Actor;
import com.oy.shared.scample.actor.Message;

class Pong extends Actor {

  private int pongCount;

  public void react(Message msg) {
    if (msg instanceof PingMsg) {
      PingMsg m = (PingMsg) msg;
      // Logs only when the count is 0, 1000, 2000, and so on.
      if (pongCount % 1000 == 0)
        System.out.println("Pong: ping " + pongCount);
      m.sender.postMessage(new PongMsg(this));
      pongCount += 1;
    } else if (msg instanceof StopMsg) {
      System.out.println("Pong: stop");
      stop();
    }
  }
}
