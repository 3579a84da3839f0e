package com.oy.shared.scample.actor;

/**
 * Actor base class.
 */
public abstract class Actor {

  /**
   * Registers this actor with the current message bus.
   */
  public void start() {
    // Registers with whichever bus is current right now, so a MessageBus must be started first.
    MessageBus.getCurrent().addActor(this);
  }
  
  /**
   * Unregisters this actor from the current message bus.
   */
  public void stop() {
    MessageBus.getCurrent().removeActor(this);
  }
  
  /**
   * React on message.
   * @param msg message.
   */
  public abstract void react(Message msg);
  
  /**
   * Posts a message to this actor.
   * @param msg message to post.
   */
  public void postMessage(Message msg) {
    // Only queues the message; react runs later on the bus worker thread.
    MessageBus.getCurrent().postMessage(msg, this);
  }
  
  /**
   * Not implemented; always throws.
   * @param msg message to send.
   * @return never returns.
   */
  public Message sendMessage(Message msg) {
    throw new RuntimeException();
  }
}
