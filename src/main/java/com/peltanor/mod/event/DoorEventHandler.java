package com.peltanor.mod.event;

import com.peltanor.mod.entity.GabrielEntity;
import com.peltanor.mod.entity.ModEntities;
import com.peltanor.mod.sound.ModSounds;
import com.peltanor.mod.util.SafeSpawnUtil;
import com.peltanor.mod.util.TickScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Door Slam event.
 *
 * - Player must not be under open sky.
 * - At least one door near the player's position (within {@link #SEARCH_RADIUS} blocks).
 * - Effect: play {@code porte_effet} at maximum volume.
 * - After the sound ends: all nearby doors open simultaneously; Gabriel spawns
 *   behind one of them.
 * - Non-repeatable: stored in PlayerPersisted NBT so it survives death.
 */
public class DoorEventHandler {

    /**
     * This generator is used only to pick which door Gabriel appears behind.
     */
    private static final Random RANDOM = new Random();

    /** Radius (blocks) within which doors are searched. */
    private static final int SEARCH_RADIUS = 12;

    /** Delay in ticks between the porte_effet sound and the doors opening (20 s). */
    private static final int DOOR_AUDIO_DURATION_TICKS = 20 * 20;

    /**
     * Saves keep the flag under this name. Renaming it resets the event for everyone.
     */
    private static final String NBT_KEY_DOOR_TRIGGERED = "mandelahorror_door_event_triggered";

    // =========================================================================
    // Trigger condition
    // =========================================================================

    /**
     * Returns {@code true} if this player is eligible for the Door Slam event.
     */
    public static boolean isEligible(ServerLevel level, Player player) {
        // The cheap flag check comes first. That skips the block scan for players who already had
        // the event.
        if (hasAlreadyTriggered(player)) return false;

        BlockPos playerPos = player.m_20183_();

        // Not under open sky
        if (level.m_45527_(playerPos)) {
            // Under open sky the event never fires, however many doors are near.
            return false;
        }

        // At least one door within radius
        return !findNearbyDoors(level, playerPos).isEmpty();
    }

    private static boolean hasAlreadyTriggered(Player player) {
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        return persisted.m_128471_(NBT_KEY_DOOR_TRIGGERED);
    }

    private static void markTriggered(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag persisted = root.m_128469_(Player.PERSISTED_NBT_TAG);
        persisted.m_128379_(NBT_KEY_DOOR_TRIGGERED, true);
        root.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
    }

    // =========================================================================
    // Trigger action
    // =========================================================================

    /**
     * Triggers the Door Slam event: plays {@code porte_effet} at maximum volume,
     * then opens all nearby doors and lets Gabriel emerge from one of them.
     *
     * @param level  the server level
     * @param player the target player
     */
    public static void triggerDoorEvent(ServerLevel level, Player player) {
        // Mark as triggered first to prevent any re-entry
        markTriggered(player);

        // Play the sound at full volume
        level.m_5594_(
                null,
                player.m_20183_(),
                ModSounds.PORTE_EFFET.get(),
                SoundSource.HOSTILE,
                1.0f,
                1.0f
        );

        // After DOOR_AUDIO_DURATION_TICKS, open doors and spawn Gabriel
        TickScheduler.scheduleIn(DOOR_AUDIO_DURATION_TICKS, () -> openDoorsAndSpawnGabriel(level, player));
    }

    private static void openDoorsAndSpawnGabriel(ServerLevel level, Player player) {
        // This runs 400 ticks after the trigger. By then the player may have died or moved to
        // another level, and in either case nothing happens. The flag stays set, so the event is
        // not retried.
        if (!player.m_6084_() || player.m_9236_() != level) return;

        // Doors are searched again around the player's current position. The set can differ from
        // the one that made the player eligible, and if it is empty nothing opens.
        List<BlockPos> doors = findNearbyDoors(level, player.m_20183_());
        if (doors.isEmpty()) return;

        // Open all nearby doors
        for (BlockPos doorPos : doors) {
            // Each door is two blocks and both halves are listed, so this runs once per half.
            openDoor(level, doorPos);
        }

        // Pick one door (the "exit" door) and spawn Gabriel behind it
        BlockPos exitDoor = doors.get(RANDOM.nextInt(doors.size()));
        // Each half counts as a separate entry in the random pick.
        spawnGabrielBehindDoor(level, exitDoor, player);
    }

    // =========================================================================
    // Helpers
    // =========================================================================

    /**
     * Returns a list of door block positions within {@link #SEARCH_RADIUS} blocks horizontally
     * and 3 blocks vertically of {@code center}.
     */
    private static List<BlockPos> findNearbyDoors(ServerLevel level, BlockPos center) {
        List<BlockPos> result = new ArrayList<>();
        // Offsets run from -12 to 12 horizontally and -3 to 3 vertically. If both corners are
        // included, that is 25×7×25 = 4375 positions per call. This runs on every eligibility
        // check.
        BlockPos.m_121990_(
                center.m_7918_(-SEARCH_RADIUS, -3, -SEARCH_RADIUS),
                center.m_7918_(SEARCH_RADIUS,  3,  SEARCH_RADIUS)
        ).forEach(pos -> {
            BlockState state = level.m_8055_(pos);
            if (state.m_60734_() instanceof DoorBlock) {
                // The position is collected into a list that outlives the forEach.
                result.add(pos.m_7949_());
            }
        });
        return result;
    }

    /** Opens a door by setting its OPEN property to {@code true}. */
    private static void openDoor(ServerLevel level, BlockPos doorPos) {
        BlockState state = level.m_8055_(doorPos);
        // The block may have changed since the scan, so anything that is no longer a door is
        // skipped.
        if (!(state.m_60734_() instanceof DoorBlock doorBlock)) return;

        // Only closed doors are passed on. Doors that are already open are left untouched.
        boolean isOpen = state.m_61143_(BlockStateProperties.f_61446_);
        if (!isOpen) {
            doorBlock.m_153165_(null, level, state, doorPos, true);
        }
    }

    /**
     * Spawns Gabriel at a safe block behind the given door.
     * "Behind" is the block adjacent to the door position in the opposite
     * direction of the door's facing.
     */
    private static void spawnGabrielBehindDoor(ServerLevel level, BlockPos doorPos, Player player) {
        BlockState state = level.m_8055_(doorPos);
        Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
        // Behind means one block in the direction opposite to the door's facing.
        BlockPos behindBlock = doorPos.m_121945_(facing.m_122424_());

        // If this spot fails the check, the doors stay open but Gabriel does not spawn. No other
        // door is tried.
        if (!SafeSpawnUtil.isValidSpawnPosition(level, behindBlock, 2)) return;

        GabrielEntity gabriel = new GabrielEntity(ModEntities.GABRIEL.get(), level);
        gabriel.setDoorVariant(true);
        // X and Z get +0.5 to centre Gabriel in the block. The yaw comes from the same opposite
        // direction used for behindBlock.
        gabriel.m_7678_(
                behindBlock.m_123341_() + 0.5,
                behindBlock.m_123342_(),
                behindBlock.m_123343_() + 0.5,
                facing.m_122424_().m_122435_(),
                0f
        );
        level.m_7967_(gabriel);
    }
}
