// Stand-in for the game's class net.minecraft.world.level.Level: a flat world, stone at y 63 and below.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    private static final int BOTTOM = -64;

    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private int highestSet = 63;
    private long gameTime, dayTime;

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public abstract List<? extends Player> m_6907_();

    /**
     * Unset blocks are stone at y 63 and below and air above in this stub; the game's level reads
     * each block from its chunks.
     */
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.m_123342_() <= 63 ? Block.STONE : Block.AIR).defaultState();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        put(pos, state);
        System.out.println("block " + pos + " " + state);
    }

    public void fill(BlockPos from, BlockPos to, BlockState state) {
        int count = 0;
        for (BlockPos pos : BlockPos.m_121990_(from, to)) {
            put(pos, state);
            count++;
        }
        System.out.println("filled " + count + " blocks with " + state);
    }

    private void put(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        highestSet = Math.max(highestSet, pos.m_123342_());
    }

    /** One above the highest block that is not air. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored here, while the game's level keeps a separate height for
        // each type.
        for (int y = highestSet; y >= BOTTOM; y--) {
            if (m_8055_(new BlockPos(x, y, z)).m_60734_() != Block.AIR) return y + 1;
        }
        return BOTTOM;
    }

    public boolean m_45527_(BlockPos pos) {
        return pos.m_123342_() >= m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
    }

    /** Walks the blocks along the ray in order; the first with collision that the ray enters stops it. */
    public BlockHitResult m_45547_(ClipContext context) {
        // Every block with collision is taken as a full cube here, and the context's fluid and
        // entity are ignored; the game's level traces each block's real shape.
        Vec3 from = context.from, to = context.to;
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
        int[] cell = new int[3], step = new int[3];
        // For each axis: the ray's fraction at the next block boundary, and the fraction to cross one block.
        double[] next = new double[3], across = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(start[i]);
            step[i] = (int) Math.signum(delta[i]);
            across[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / delta[i]);
            next[i] = step[i] == 0 ? Double.POSITIVE_INFINITY
                    : (step[i] > 0 ? cell[i] + 1 - start[i] : start[i] - cell[i]) * across[i];
        }
        while (true) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (!m_8055_(pos).m_60812_(this, pos).m_83281_()) {
                Optional<Vec3> hit = new AABB(cell[0], cell[1], cell[2], cell[0] + 1, cell[1] + 1, cell[2] + 1).m_82371_(from, to);
                if (hit.isPresent()) return new BlockHitResult(HitResult.Type.BLOCK, hit.get());
            }
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[axis] > 1) return new BlockHitResult(HitResult.Type.MISS, to);
            cell[axis] += step[axis];
            next[axis] += across[axis];
        }
    }

    public Player m_45930_(Entity entity, double range) {
        Player nearest = null;
        double best = range * range;
        for (Player player : m_6907_()) {
            double distance = player.m_20182_().m_82557_(entity.m_20182_());
            if (player != entity && distance <= best) {
                nearest = player;
                best = distance;
            }
        }
        return nearest;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(box)) found.add(type.cast(entity));
        }
        return found;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("added " + entity);
        return true;
    }

    /** Ticks every entity; the removed ones leave the level. */
    public void tickEntities() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        for (Iterator<Entity> it = entities.iterator(); it.hasNext(); ) {
            Entity entity = it.next();
            if (entity.m_213877_()) {
                it.remove();
                System.out.println("removed " + entity);
            }
        }
    }

    public long m_46467_() { return gameTime; }

    public long m_46468_() { return dayTime; }

    public void setDayTime(long time) { dayTime = time; }

    public void advanceTime() {
        gameTime++;
        dayTime++;
    }

    /**
     * This stub only prints the sound, whichever player is given; the game's level uses that
     * player to decide who hears it.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.printf(Locale.ROOT, "sound %s %s at %s volume %.3f pitch %.3f%n",
                sound.describe(), source.name().toLowerCase(Locale.ROOT), pos, volume, pitch);
    }
}
