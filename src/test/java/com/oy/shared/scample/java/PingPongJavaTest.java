/*
 * Captures System.out while PingPongJava.run() plays the game in this JVM. It then checks that the
 * output opens with the bus start line, holds a hundred pong lines including the final ping value,
 * and ends with both stop lines and the bus stop line.
 */
package com.oy.shared.scample.java;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PingPongJavaTest {

  /**
   * run() returns after the whole game, framed by the bus start and stop lines.
   */
  @Test(timeout = 60000)
  public void runPlaysTheWholeGameOnTheBus() {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Autoflush makes each println reach the buffer, so all lines are present once run returns.
    System.setOut(new PrintStream(buffer, true));
    try {
      PingPongJava.run();
    } finally {
      // Restoring in finally keeps an exception from run from leaving later output captured.
      System.setOut(out);
    }
    List<String> lines = Arrays.asList(buffer.toString().split("\n"));
    assertEquals("Message bus start()", lines.get(0));
    assertEquals(100, lines.stream().filter(l -> l.startsWith("Pong: ping ")).count());
    assertEquals(true, lines.contains("Pong: ping 99000"));
    assertEquals(Arrays.asList("Ping: stop", "Pong: stop", "Message bus stop()"),
        lines.subList(lines.size() - 3, lines.size()));
  }
}
