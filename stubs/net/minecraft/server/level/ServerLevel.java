// Stand-in for Minecraft's ServerLevel: the server's level, which keeps the particles sent.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final Map<SimpleParticleType, Integer> particlesSent = new HashMap<>();

    public ServerLevel() {
        super(false);
    }

    /**
     * Returns count in this stub, whereas Minecraft's returns how many players the particles were
     * sent to.
     */
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) { // sendParticles
        particlesSent.merge(type, count, Integer::sum);
        return count;
    }

    public int particlesSent(SimpleParticleType type) {
        return particlesSent.getOrDefault(type, 0);
    }
}
