/*
 * Checks TickScheduler with delays of 0, 1 and 3 ticks: after two ticks the 0 and 1 tasks have
 * run, in that order, despite a throwing task also due at 1, and the 3 task runs on the third.
 */
package com.peltanor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.peltanor.mod.util.TickScheduler;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TickSchedulerTest extends GameTest {
    @Test
    void tasksRunThatManyTicksLaterAndAFailingOneStopsNoOther() {
        List<String> ran = new ArrayList<>();
        TickScheduler.scheduleIn(3, () -> ran.add("three"));
        TickScheduler.scheduleIn(0, () -> ran.add("zero"));
        TickScheduler.scheduleIn(1, () -> { throw new IllegalStateException("task fails"); });
        TickScheduler.scheduleIn(1, () -> ran.add("one"));
        run("tick 2");
        assertEquals(List.of("zero", "one"), ran);
        run("tick 1");
        assertEquals(List.of("zero", "one", "three"), ran);
    }
}
