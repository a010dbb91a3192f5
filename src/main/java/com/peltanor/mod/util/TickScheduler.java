package com.peltanor.mod.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A simple tick-based task scheduler for delayed server-side actions.
 * Tasks can be scheduled to run once after a delay in server ticks.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TickScheduler {

    private static long currentTick = 0;
    private static final Map<Long, List<Runnable>> TASKS = new ConcurrentHashMap<>();

    /**
     * Schedule a task to run after delayTicks (at least on the next tick).
     */
    public static void scheduleIn(int delayTicks, Runnable task) {
        // Always at least one tick ahead, because this tick's list has already been removed; a
        // target equal to currentTick would never run.
        long targetTick = currentTick + Math.max(delayTicks, 1);
        TASKS.computeIfAbsent(targetTick, k -> new ArrayList<>()).add(task);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only the END phase advances currentTick once per server tick.
        if (event.phase != TickEvent.Phase.END) return;
        currentTick++;

        List<Runnable> due = TASKS.remove(currentTick);
        if (due != null) {
            for (Runnable task : due) {
                try {
                    task.run();
                } catch (Exception e) {
                    // A failing task is only logged, and the rest of the list still runs.
                    e.printStackTrace();
                }
            }
        }
    }
}
