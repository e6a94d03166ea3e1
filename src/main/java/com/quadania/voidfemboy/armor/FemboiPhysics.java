package com.quadania.voidfemboy.armor;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3486;
import net.minecraft.class_3532;

/**
 * Skirt physics for the femboi dress armor:
 * <li> <b>Cloth wave</b> per-panel flutter, phase-offset by index around the hem, a sum of three waves plus a quadrature wave.
 * <li> <b>Motion lean</b> the whole skirt pitches/rolls against the smoothed velocity, plus a centrifugal lean when turning.
 * <li> <b>Spring reaction</b> per-panel angular springs trail the drive, and a three-segment tail chain trails the body's motion.
 * <li> <b>Environment</b> wind sway, vertical lift, a crouch tuck, and buoyancy/drag while in water.
 * All state is per-entity, stepped by {@link #update} at most once per game tick.
 */
public final class FemboiPhysics {

    /** panels distributed around the skirt rim, 10 degrees apart. */
    public static final int PANELS = 36;

    // -- shared deterministic LUTs --

    /* Panel angle trig, computed once from PANELS so the ring is symmetric around the body. */
    private static final float[] PANEL_COS = new float[PANELS];
    private static final float[] PANEL_SIN = new float[PANELS];

    static {
        for (int i = 0; i < PANELS; i++) {
            // Panel i sits at i * 10 degrees, covering 0 to 350.
            float t = (float) Math.toRadians(i * (360.0 / PANELS));
            PANEL_COS[i] = class_3532.method_15362(t);
            PANEL_SIN[i] = class_3532.method_15374(t);
        }
    }

    /* Sine lookup table over one period, sampled with linear interpolation by waveAt. */
    private static final int WAVE_STEPS = 256;
    /**
     * The mask only works as a modulo because WAVE_STEPS is a power of two.
     */
    private static final int WAVE_MASK = WAVE_STEPS - 1;
    private static final float[] WAVE = new float[WAVE_STEPS];
    /**
     * 256 / 36 ≈ 7.11 samples per panel, so the 36 panels span exactly one wave period.
     */
    private static final float PANEL_PHASE_STEP = WAVE_STEPS / (float) PANELS; // panel-index to wave-phase stride

    static {
        for (int k = 0; k < WAVE_STEPS; k++) {
            WAVE[k] = class_3532.method_15374((float) (2 * Math.PI * k / WAVE_STEPS));
        }
    }

    private static final float PHI = 1.618034f;
    private static final float SQRT2 = 1.4142135f;
    private static final float H2_AMP = 0.42f; // amplitude of the phase*PHI term
    private static final float H3_AMP = 0.23f; // amplitude of the phase*SQRT2 term

    // -- spring + drive tuning --
    private static final float VEL_SMOOTH = 0.34f;
    private static final float TURN_SMOOTH = 0.24f;
    private static final float VEL_GAIN = 14.0f; // velocity to drive
    private static final float SPRING_K = 0.30f;
    private static final float SPRING_D = 0.26f;
    private static final float WATER_D_BONUS = 0.30f; // extra damping while wet
    private static final float WATER_AMP = 0.45f;
    private static final float WATER_WAVE = 0.45f;
    private static final float BUOYANCY = 7.5f; // upward skirt lift while wet
    private static final float WATER_DRAG = 0.55f; // skirt trails the body's motion
    private static final float MAX_LEAN = 26.0f; // max lean, degrees
    private static final float MAX_PANEL = 34.0f;
    private static final float FLUTTER_MAX = 11.0f;
    private static final float WAVE_SPEED = 6.0f; // phase advance per tick
    private static final float LIFT_GAIN = 62.0f; // vertical velocity to lift
    private static final float MAX_LIFT = 30.0f;
    private static final float SNEAK_TUCK = 5.0f; // crouch = drape hugs hips
    // Wind: a gust field drifting around the compass at a wavering strength.
    private static final float WIND_AMP = 2.6f; // peak gust sway, degrees
    private static final float WIND_WAVE = 0.55f; // gust phase speed
    private static final float WIND_DRIFT = 0.017f; // how fast the wind veers around, radians per tick

    // -- per-entity state --

    /** Per-entity skirt state, written by {@link #update}. */
    public static final class State {
        // smoothed signals
        public float velX, velY, velZ;
        /** smoothed turn rate and speed */
        public float turn;
        public float speed;

        // panels: current angle, velocity and previous angle for interpolation
        final float[] pitch = new float[PANELS], pitchVel = new float[PANELS], pitchPrev = new float[PANELS];
        final float[] roll = new float[PANELS], rollVel = new float[PANELS], rollPrev = new float[PANELS];

        /* tail chain segments: yaw and pitch with velocity and previous values */
        final float[] tailYaw = new float[3], tailYawVel = new float[3], tailYawPrev = new float[3];
        final float[] tailPitch = new float[3], tailPitchVel = new float[3], tailPitchPrev = new float[3];

        /**
         * While false, the next step snaps angles to their drive with no spring, so nothing swings
         * in from zero.
         */
        boolean primed;
        /**
         * MIN_VALUE never equals a real tick, so the first update always steps.
         */
        long lastTick = Long.MIN_VALUE;
        float lastYaw;
        float wavePhase; // flutter wave cycle
        float windPhase; // gust wobble cycle
        float windDir; // wind heading, radians

        public float panelPitch(int i, float partial) {
            // partial 0 gives last tick's angle and 1 gives this tick's.
            return class_3532.method_16439(partial, pitchPrev[i], pitch[i]);
        }

        public float panelRoll(int i, float partial) {
            return class_3532.method_16439(partial, rollPrev[i], roll[i]);
        }

        /* Interpolated tail segment angles. */
        public float tailYaw(int seg, float partial) {
            return class_3532.method_16439(partial, tailYawPrev[seg], tailYaw[seg]);
        }

        public float tailPitch(int seg, float partial) {
            return class_3532.method_16439(partial, tailPitchPrev[seg], tailPitch[seg]);
        }
    }

    /** Linear-interp wave sample at a real phase (wraps at {@link #WAVE_STEPS}). */
    private static float waveAt(float phase) {
        // Java's % keeps the sign, so a phase of -10 gives -10 here, and the next line turns it
        // into 246.
        float p = phase % WAVE_STEPS;
        if (p < 0) p += WAVE_STEPS;
        int i0 = (int) p;
        float frac = p - i0;
        float lo = WAVE[i0 & WAVE_MASK];
        // The +1 wraps around: p = 255.5 blends WAVE[255] with WAVE[0].
        float hi = WAVE[(i0 + 1) & WAVE_MASK];
        return lo + (hi - lo) * frac;
    }

    // -- update --

    /** per-panel fixed offsets (golden-ratio spread) keeping the panels out of sync so the ripple field travels around the rim. */
    private static final float[] PANEL_JITTER = new float[PANELS];

    static {
        for (int i = 0; i < PANELS; i++) {
            // Fractional part of i·PHI: i=1 → 0.618 → +1.06, and i=2 → 0.236 → -2.38.
            float frac = (i * PHI) % 1.0f;
            PANEL_JITTER[i] = (frac - 0.5f) * 9.0f; // +-4.5 wave samples
        }
    }

    private FemboiPhysics() {
    }

    /** Steps the entity's state once per game tick; further calls within the same tick return it unchanged. */
    public static State update(class_1309 entity, long tick) {
        // STATES is an unsynchronised WeakHashMap, so calls must come from one thread.
        State s = STATES.get(entity);
        if (s == null) {
            s = new State();
            s.lastYaw = entity.field_6283;
            STATES.put(entity, s);
            // Pruning runs once per 512 newly tracked entities, not every tick.
            if (++sweepCounter >= 512) { // prune removed entities
                sweepCounter = 0;
                sweep();
            }
        }
        // Repeat calls within a tick, for example from several frames, return the state unchanged,
        // so the motion speed does not follow the frame rate.
        if (s.lastTick == tick) return s; // already stepped this tick
        s.lastTick = tick;

        // -- movement over the last tick, in entity-local space
        double dx = entity.method_23317() - entity.field_6014;
        double dy = entity.method_23318() - entity.field_6036;
        double dz = entity.method_23321() - entity.field_5969;
        // Degrees to radians (π/180).
        float yawRad = entity.field_6283 * 0.017453292f;
        float cos = class_3532.method_15362(yawRad), sin = class_3532.method_15374(yawRad);
        // Rotates the world delta into body-local forward and left components and scales it by 14.
        // For example, 0.1 blocks forward per tick gives 1.4.
        float fwd = (float) (-dx * sin + dz * cos) * VEL_GAIN;
        float left = (float) (dx * cos + dz * sin) * VEL_GAIN;
        float up = (float) dy * VEL_GAIN;
        // Exponential smoothing: each tick closes 34% of the gap to the new reading.
        s.velX += (left - s.velX) * VEL_SMOOTH;
        s.velZ += (fwd - s.velZ) * VEL_SMOOTH;
        s.velY += (up - s.velY) * VEL_SMOOTH;
        float rawSpeed = class_3532.method_15355(s.velX * s.velX + s.velZ * s.velZ);
        s.speed += (rawSpeed - s.speed) * VEL_SMOOTH;

        // The yaw difference is wrapped so that crossing the 360/0 seam reads as a small turn.
        float dYaw = class_3532.method_15393(entity.field_6283 - s.lastYaw);
        s.lastYaw = entity.field_6283;
        s.turn += (dYaw - s.turn) * TURN_SMOOTH;

        boolean sneaking = entity.method_5715();
        // Wetness is 1 when the first check holds. Otherwise it is the fluid height / 1.2 clamped
        // to [0.15, 1] (height 0.6 → 0.5), and 0 when dry.
        float wetness = entity.method_5869()
                ? 1.0f
                : entity.method_5799()
                ? class_3532.method_15363((float) entity.method_5861(class_3486.field_15517) / 1.2f, 0.15f, 1.0f)
                : 0.0f;
        boolean swimming = entity.method_5681();
        // Lean opposite to the motion, clamped to MAX_LEAN.
        float leanX = -s.velX * MAX_LEAN;
        float leanZ = -s.velZ * MAX_LEAN;
        float leanMag = class_3532.method_15355(leanX * leanX + leanZ * leanZ);
        // The magnitude is clamped rather than each axis, so the direction survives: (30, 40) has
        // magnitude 50 and scales to (15.6, 20.8).
        if (leanMag > MAX_LEAN) {
            float k = MAX_LEAN / leanMag;
            leanX *= k;
            leanZ *= k;
        }

        // Centrifugal. hem drags outward around turns.
        float centrifugal = class_3532.method_15363(-s.turn * 0.9f, -MAX_LEAN, MAX_LEAN);

        // Vertical lift, and gait-scaled flutter (speed capped at 1.6).
        float lift = class_3532.method_15363(s.velY * LIFT_GAIN, -MAX_LIFT, MAX_LIFT);
        float gait = class_3532.method_15363(s.speed, 0f, 1.6f);
        // At full wetness both factors are 0.45.
        float wetAmp = 1f - 0.55f * wetness;
        float wetWave = 1f - 0.55f * wetness;
        float flutterAmp = FLUTTER_MAX * gait * (sneaking ? 0.35f : 1.0f) * wetAmp;

        // Advance the flutter phase.
        float waveAdvance = WAVE_SPEED * (0.35f + gait) * wetWave;
        s.wavePhase += waveAdvance;
        while (s.wavePhase >= WAVE_STEPS) s.wavePhase -= WAVE_STEPS;
        float phaseBase = s.wavePhase;

        float damping = SPRING_D + WATER_D_BONUS * wetness;
        float ampScale = (sneaking ? 0.55f : 1.0f) * wetAmp;
        float tuck = sneaking ? SNEAK_TUCK : 0.0f;

        // Wind: gust rhythm and slowly veering direction.
        s.windPhase += WIND_WAVE * (wetness > 0 ? 0.4f : 1.0f);
        // One subtraction is enough because the advance per tick is at most 0.55.
        if (s.windPhase >= WAVE_STEPS) s.windPhase -= WAVE_STEPS;
        s.windDir += WIND_DRIFT;
        float windAmp = WIND_AMP * (1f - 0.6f * wetness);
        float gust = 0.6f + 0.4f * waveAt(s.windPhase); // slow gust rhythm
        float windX = class_3532.method_15362(s.windDir) * windAmp * gust;
        float windZ = class_3532.method_15374(s.windDir) * windAmp * gust;

        for (int i = 0; i < PANELS; i++) {
            float pc = PANEL_COS[i];
            float ps = PANEL_SIN[i];
            // Project the lean onto this panel's direction.
            float pitchDrive = (leanZ * pc + leanX * ps) * ampScale;
            float rollDrive = (leanX * pc - leanZ * ps) * ampScale;
            pitchDrive += lift + centrifugal * ps - tuck;
            pitchDrive += windZ * pc + windX * ps;
            rollDrive += windX * pc - windZ * ps;
            // Half the flutter stride, so the gust ripple spans half a period around the rim.
            pitchDrive += waveAt(s.windPhase + i * PANEL_PHASE_STEP * 0.5f) * windAmp * 0.35f;
            if (wetness > 0) {
                // Buoyancy lifts the hem, less while swimming.
                pitchDrive += BUOYANCY * wetness * (swimming ? 0.35f : 1.0f);
                // Water drag trails the hem behind the motion.
                pitchDrive += -leanZ * WATER_DRAG * wetness * pc;
                rollDrive += -leanX * WATER_DRAG * wetness * pc;
            }
            // Per-panel jitter keeps the panels out of sync.
            float ph = phaseBase + i * PANEL_PHASE_STEP + PANEL_JITTER[i];
            float flut = waveAt(ph)
                    + H2_AMP * waveAt(ph * PHI + PANEL_JITTER[i] * 1.7f)
                    + H3_AMP * waveAt(ph * SQRT2 * 1.61f - PANEL_JITTER[i]);
            // +64 samples is a quarter period ahead, which gives the cosine of the same phase.
            float flutQ = waveAt(ph + WAVE_STEPS * 0.25f)
                    + H2_AMP * waveAt(ph * PHI * 1.13f); // quarter-period offset
            pitchDrive += flut * flutterAmp * 0.62f;
            rollDrive += flutQ * flutterAmp * 0.30f;

            // The previous angle is saved before stepping, so interpolation always runs between
            // consecutive ticks.
            s.pitchPrev[i] = s.pitch[i];
            s.rollPrev[i] = s.roll[i];
            if (!s.primed) {
                // First step: the angles and their previous values equal the drive, so the first
                // frame has nothing to interpolate.
                s.pitch[i] = pitchDrive;
                s.roll[i] = rollDrive;
                s.pitchPrev[i] = pitchDrive;
                s.rollPrev[i] = rollDrive;
            } else {
                // Spring step: velocity gains 0.30 × error, then keeps 74% dry or 44% fully wet,
                // and the angle is clamped to ±34 degrees.
                s.pitchVel[i] += (pitchDrive - s.pitch[i]) * SPRING_K;
                s.pitchVel[i] *= 1f - damping;
                s.pitch[i] = class_3532.method_15363(s.pitch[i] + s.pitchVel[i], -MAX_PANEL, MAX_PANEL);
                s.rollVel[i] += (rollDrive - s.roll[i]) * SPRING_K;
                s.rollVel[i] *= 1f - damping;
                s.roll[i] = class_3532.method_15363(s.roll[i] + s.rollVel[i], -MAX_PANEL, MAX_PANEL);
            }
        }

        // Tail chain: each segment is driven more weakly and lags further behind in phase.
        for (int seg = 0; seg < 3; seg++) {
            // Each segment lags 7.3 samples and is weaker: chain is 1, 0.78 and 0.56.
            float lagPh = phaseBase - seg * 7.3f;
            float chain = 1f - seg * 0.22f;
            float tailFlut = waveAt(lagPh) + 0.42f * waveAt(lagPh * SQRT2);
            float yawDrive = (leanX * 1.15f + centrifugal * 0.5f) * chain
                    + tailFlut * flutterAmp * 0.42f * chain;
            float pitchDrive = (leanZ * 0.55f + lift * 0.7f) * chain
                    + waveAt(lagPh * PHI + 64f) * flutterAmp * 0.3f * chain;
            if (wetness > 0) {
                pitchDrive += 6.0f * wetness * chain;
                yawDrive += -leanX * WATER_DRAG * 0.7f * wetness * chain;
            }

            s.tailYawPrev[seg] = s.tailYaw[seg];
            s.tailPitchPrev[seg] = s.tailPitch[seg];
            if (!s.primed) {
                s.tailYaw[seg] = yawDrive;
                s.tailPitch[seg] = pitchDrive;
                s.tailYawPrev[seg] = yawDrive;
                s.tailPitchPrev[seg] = pitchDrive;
            } else {
                // The tail is slightly softer than the panels: stiffness 0.24, 85% of the panel
                // damping, and a ±22 degree clamp.
                s.tailYawVel[seg] += (yawDrive - s.tailYaw[seg]) * 0.24000001f;
                s.tailYawVel[seg] *= 1f - damping * 0.85f;
                s.tailYaw[seg] = class_3532.method_15363(s.tailYaw[seg] + s.tailYawVel[seg], -22f, 22f);
                s.tailPitchVel[seg] += (pitchDrive - s.tailPitch[seg]) * 0.24000001f;
                s.tailPitchVel[seg] *= 1f - damping * 0.85f;
                s.tailPitch[seg] = class_3532.method_15363(s.tailPitch[seg] + s.tailPitchVel[seg], -22f, 22f);
            }
        }

        // Set only after both loops, so the panels and the tail snap on the same first tick.
        s.primed = true;
        return s;
    }

    // -- per-entity state map --

    private static final Map<class_1297, State> STATES = new WeakHashMap<>();
    private static int sweepCounter;

    private static void sweep() {
        Iterator<Map.Entry<class_1297, State>> it = STATES.entrySet().iterator();
        while (it.hasNext()) {
            class_1297 ent = it.next().getKey();
            if (ent == null || ent.method_31481()) it.remove();
        }
    }
}
