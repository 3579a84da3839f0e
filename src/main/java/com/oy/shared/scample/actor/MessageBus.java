package com.oy.shared.scample.actor;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MessageBus {
  
  private MessageBusWorker worker;
  private Set actors = new HashSet();
  private Object lock = new Object();
  private static MessageBus current;
  private List targets = new LinkedList();

  /**
   * Constructor.
   */
  public MessageBus() {
  }
  
  /**
   * Starts the actor system.
   */
  public void start() {
    worker = new MessageBusWorker();
    worker.start();
    
    // Set only after the worker thread is running, so actors see a bus ready to deliver.
    current = this;
    System.out.println("Message bus start()");
  }
  
  /**
   * Waits until no actors are registered, then stops the actor system.
   */
  public void stopWhenActorsFinish() {
    // Polls until every actor has stopped. Messages still queued when terminated is set are never
    // delivered.
    while (true) {
      synchronized (lock) {
        if (actors.size() == 0) {
          worker.terminated = true;
          // Wakes the worker if it is waiting, so it sees terminated and exits.
          lock.notifyAll();
          break;
        }
      }
    }
    try {
      worker.join();
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }

    // Cleared only after the worker has exited; later actor start or post calls find no current
    // bus.
    current = null;
    System.out.println("Message bus stop()");
  }

  /**
   * Add an actor to the actor system.
   * @param actor actor to add.
   */
  public void addActor(Actor actor) {
    synchronized(lock) {
      // Starting the same actor twice throws.
      if (actors.contains(actor))
        throw new RuntimeException("Actor already added");
      actors.add(actor);
      lock.notifyAll();
    }
  }

  /**
   * Removes an actor from the actor system.
   * @param actor actor to remove.
   */
  public void removeActor(Actor actor) {
    synchronized(lock) {
      // Stopping an actor that is not registered throws, so stop must follow exactly one start.
      if (!actors.contains(actor))
        throw new RuntimeException("Actor not yet added");
      actors.remove(actor);
      lock.notifyAll();
    }
  }

  /**
   * Posts a message to an actor.
   * @param msg message.
   * @param target target actor.
   */
  public void postMessage(Message msg, Actor target) {
    synchronized (lock) {
      MessageTarget messageTarget = new MessageTarget();
      messageTarget.msg = msg;
      messageTarget.target = target;
      targets.add(messageTarget);
      // Wakes the worker if it is waiting on an empty queue.
      lock.notifyAll();
    }
  }

  /**
   * Not implemented; always throws.
   * @param msg message.
   * @param target target actor.
   * @return never returns.
   */
  public Message sendMessage(Message msg, Actor target) {
    throw new RuntimeException("Not implemented");
  }
  
  // message target description
  class MessageTarget {
    Message msg;
    Actor target;
  }
  
  // worker based on which the whole actor system works
  class MessageBusWorker extends Thread {

    /**
     * Read and written only while holding lock, which makes the change visible to the worker.
     */
    private boolean terminated = false;

    public void run() {
      while (true) {
        synchronized (lock) {
          if (terminated) {
            break;
          }
          if (targets.size() != 0) {
            // Messages are delivered one at a time, in the order they were posted.
            MessageTarget target = (MessageTarget) targets.remove(0);
            // react runs while holding lock; other threads' posts block until it returns.
            target.target.react(target.msg);
          } else {
            try {
              // An interrupt or a wakeup only loops back to recheck terminated and the queue.
              lock.wait();
            } catch (InterruptedException e) {
              // ignore
            }
          }
        }
      }
    }
  }
  
  /**
   * Returns the current actor system.
   */
  public static MessageBus getCurrent() {
    return current;
  }
}
