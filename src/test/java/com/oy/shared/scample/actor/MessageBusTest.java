package com.oy.shared.scample.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MessageBusTest {

  static class Numbered extends Message {
    final int n;

    Numbered(int n) {
      this.n = n;
    }
  }

  // Records what it gets and notes any overlapping react; message 0 queues 1 to 99, the last stops it.
  static class Recorder extends Actor {
    final List<Integer> got = new ArrayList<>();
    boolean inside;
    boolean overlapped;

    public void react(Message msg) {
      overlapped |= inside;
      inside = true;
      got.add(((Numbered) msg).n);
      // Posted while this react holds the bus, so all 99 wait in its queue together.
      if (got.size() == 1)
        for (int i = 1; i < 100; i++)
          postMessage(new Numbered(i));
      if (got.size() == 100)
        stop();
      inside = false;
    }
  }

  /**
   * Messages reach react one at a time in posted order, and the bus stops only after the last actor.
   */
  @Test(timeout = 60000)
  public void deliversInOrderAndStopsOnceTheLastActorStops() {
    MessageBus bus = new MessageBus();
    bus.start();
    Recorder recorder = new Recorder();
    recorder.start();
    recorder.postMessage(new Numbered(0));
    bus.stopWhenActorsFinish();
    List<Integer> expected = new ArrayList<>();
    for (int i = 0; i < 100; i++)
      expected.add(i);
    assertEquals(expected, recorder.got);
    assertEquals(false, recorder.overlapped);
  }

  /**
   * Starting an actor twice, or stopping one never started, throws.
   */
  @Test(timeout = 60000)
  public void rejectsDoubleStartAndStopWithoutStart() {
    MessageBus bus = new MessageBus();
    bus.start();
    Recorder started = new Recorder();
    started.start();
    assertEquals("Actor already added", assertThrows(RuntimeException.class, started::start).getMessage());
    assertEquals("Actor not yet added", assertThrows(RuntimeException.class, new Recorder()::stop).getMessage());
    started.stop();
    bus.stopWhenActorsFinish();
  }
}
