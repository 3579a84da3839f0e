/*
 * Runs Sample as a separate java process with this test's classpath and checks its combined
 * output: a clean exit, a hundred ping and pong lines, the last ping value, and both stop lines at
 * the end.
 */
package com.oy.shared.scample;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SampleTest {

  /**
   * Starts the program in its own JVM, since Scala's println does not follow System.setOut.
   */
  @Test(timeout = 60000)
  public void mainPlaysTheScalaGameToTheEndAndExits() throws Exception {
    // Reuses the running JVM's java binary and classpath so the child loads the same classes;
    // stderr is merged into stdout.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), Sample.class.getName()).redirectErrorStream(true).start();
    // Reads to end of stream before waitFor, so the child never stalls on a full output pipe.
    List<String> lines = Arrays.asList(new String(p.getInputStream().readAllBytes()).split("\n"));
    assertEquals(0, p.waitFor());
    assertEquals(100, lines.stream().filter(l -> l.startsWith("Pong: ping ")).count());
    assertEquals(100, lines.stream().filter(l -> l.equals("Ping: pong")).count());
    assertEquals(true, lines.contains("Pong: ping 99000"));
    assertEquals(Arrays.asList("Ping: stop", "Pong: stop"), lines.subList(lines.size() - 2, lines.size()));
  }
}
