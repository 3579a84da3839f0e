package com.oy.shared.scample.scala

import scala.actors.Actor

/** Ping message. */
case object PingMsg

/** Pong message. */
case object PongMsg

/** Stop message. */
case object StopMsg

/**
 * Sends pings to Pong, one per pong received, then tells Pong to stop.
 */
class Ping(pings: Int, pong: Actor) extends Actor {

  // act() sends the first ping, so 100000 pings leaves 99999 here.
  private var pingsLeft = pings - 1

  def act() {
    pong ! PingMsg
    loop {
      react {
        case PongMsg =>
          if (pingsLeft % 1000 == 0)
            println("Ping: pong")
          if (pingsLeft > 0) {
            pong ! PingMsg
            pingsLeft -= 1
          } else {
            println("Ping: stop")
            pong ! StopMsg
            exit()
          }
      }
    }
  }
}

/**
 * Answers each ping with a pong until told to stop.
 */
class Pong extends Actor {

  private var pongCount = 0

  def act() {
    loop {
      react {
        case PingMsg =>
          if (pongCount % 1000 == 0)
            println("Pong: ping " + pongCount)
          sender ! PongMsg
          pongCount += 1
        case StopMsg =>
          println("Pong: stop")
          exit()
      }
    }
  }
}

/**
 * Scala example, on Scala's own actors library.
 */
object PingPongScala {

  /**
   * Starts a Ping and a Pong actor; the game goes on after it returns, until both actors end.
   */
  def run() {
    val pong = new Pong
    pong.start()
    new Ping(100000, pong).start()
  }
}
