/*
 * Builds a client-side diagnostic report about the mod's rendering, textures, dyes, effects and
 * blahaj plush, and registers the `/vf_diag` command with its `chat`, `reset` and `copy` forms.
 * `build` clears the two shared static lists, then runs each section in a fixed order. Every
 * section writes through `Out`, which always appends plain text to `LAST_REPORT` and also sends
 * coloured chat lines when it holds a source. Good and bad lines that contain "VERDICT" are also
 * collected in `VERDICTS`. In file mode `writeAndAnnounce` saves `LAST_REPORT` and echoes the
 * verdicts to chat. `copy` only reads what the last build left behind, so it has something to copy
 * only after a build that got past the player check.
 */
package com.quadania.voidfemboy.client;

import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.armor.FemboiDetailGeoLayer;
import com.quadania.voidfemboy.blahaj.BlahajBlockEntity;
import com.quadania.voidfemboy.blahaj.ModBlahaj;
import com.quadania.voidfemboy.client.render.ArmWarmerDiag;
import com.quadania.voidfemboy.client.render.DetailLayerDiag;
import com.quadania.voidfemboy.client.render.RenderTiming;
import com.quadania.voidfemboy.client.render.TextureAudit;
import com.quadania.voidfemboy.compat.FirstPersonCompat;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_155;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;
import net.minecraft.class_7923;

/// `/vf_diag` - a diagnostic report for the mod's client-side systems:
///
/// - environment: which related mods are installed
/// - arm warmers: whether they are equipped, the `FirstPersonCompat` state and
/// how often each render path ran and what it did
/// - thigh-high stripes: the armour detail pass, split by slot and perspective
/// - texture audit: pixel checks on the shipped PNGs
/// - render cost: timings of the femboi armour detail pass
/// - dyes: the tint of each worn piece
/// - confidence: the outfit requirement versus the effects actually present
/// - blahaj: the nearest plush, its blockstate and stored yaw
///
/// Output goes to `voidfemboy-diag.txt` in the game directory, or to chat with
/// `/vf_diag chat`. `/vf_diag copy` puts the last report on the clipboard and
/// `/vf_diag reset` clears the render counters.
public final class DiagCommand {
    /**
     * Resolved against the game directory in `writeAndAnnounce`. Each run replaces the previous
     * file, because `Files.write` with no open options creates or truncates.
     */
    private static final String FILE_NAME = "voidfemboy-diag.txt";
    /**
     * Holds the plain-text lines of the most recent build and persists between commands so `copy`
     * can reuse them. It is cleared at the start of every build. A build that stops at the
     * no-player check therefore leaves it empty.
     */
    private static final List<String> LAST_REPORT = new ArrayList<>();
    /// The one-line conclusions, collected separately so they can be echoed to chat
    /// after the report is written to the file.
    private static final List<String> VERDICTS = new ArrayList<>();

    /**
     * Holds only static members and is never instantiated.
     */
    private DiagCommand() {}

    /**
     * Attaches the literal `vf_diag` and its three sub-literals to the client dispatcher. Every
     * branch returns 1, except `copy` when there is no report yet.
     */
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registry) ->
                dispatcher.register(ClientCommandManager.literal("vf_diag")
                        .executes(ctx -> {
                            // The bare command writes the file; only the `chat` literal passes
                            // true.
                            build(ctx.getSource(), false);
                            return 1;
                        })
                        // Chat instead of file.
                        .then(ClientCommandManager.literal("chat")
                                .executes(ctx -> {
                                    build(ctx.getSource(), true);
                                    return 1;
                                }))
                        // Clear the counters so the next /vf_diag measures only what
                        // happens after it.
                        .then(ClientCommandManager.literal("reset")
                                .executes(ctx -> {
                                    // Only the three counter sets are reset here. `LAST_REPORT`
                                    // survives, so `copy` still returns the report built before
                                    // the reset.
                                    ArmWarmerDiag.reset();
                                    DetailLayerDiag.reset();
                                    RenderTiming.reset();
                                    ctx.getSource().sendFeedback(class_2561
                                            .method_43470("[vf_diag] counters reset - reproduce the problem, then run /vf_diag")
                                            .method_27692(class_124.field_1054));
                                    return 1;
                                }))
                        .then(ClientCommandManager.literal("copy")
                                .executes(ctx -> {
                                    // This is empty before the first successful build, and also
                                    // after a build that found no client player.
                                    if (LAST_REPORT.isEmpty()) {
                                        ctx.getSource().sendFeedback(class_2561
                                                .method_43470("[vf_diag] run /vf_diag first")
                                                .method_27692(class_124.field_1061));
                                        return 0;
                                    }
                                    // The clipboard text is joined with "\n". The file instead
                                    // gets the platform line separator from `Files.write`, so the
                                    // two can differ in line endings.
                                    class_310.method_1551().field_1774
                                            .method_1455(String.join("\n", LAST_REPORT));
                                    ctx.getSource().sendFeedback(class_2561
                                            .method_43470("[vf_diag] " + LAST_REPORT.size() + " lines copied to clipboard")
                                            .method_27692(class_124.field_1060));
                                    return 1;
                                }))));
    }

    // ============================================================================
    // Build
    // ============================================================================

    private static void build(FabricClientCommandSource src, boolean toChat) {
        // Both lists are cleared first so that lines and verdicts from the previous run never mix
        // with this one.
        LAST_REPORT.clear();
        VERDICTS.clear();
        // In file mode `Out` gets a null source and only records text; in chat mode each line is
        // also sent as soon as it is built.
        Out out = new Out(toChat ? src : null);
        class_310 mc = class_310.method_1551();
        class_746 p = mc.field_1724;
        // This is checked after the clear, so a failed run also wipes the previous report that
        // `copy` would have used.
        if (p == null) {
            // Sent directly: Out only reaches chat in chat mode.
            src.sendFeedback(class_2561.method_43470("[vf_diag] no client player")
                    .method_27692(class_124.field_1061));
            return;
        }

        // The call order fixes both the order of lines in the file and the order in which the
        // verdicts are echoed to chat.
        header(out);
        mods(out);
        warmers(out, p);
        stripes(out, p);
        textures(out);
        performance(out);
        dyes(out, p);
        confidence(out, p);
        blahaj(out, p);
        out.plain("");
        out.plain("--- end of report ---");

        // In chat mode no file is written and the verdicts are not echoed a second time, but
        // `LAST_REPORT` is still filled, so `copy` works after `/vf_diag chat`.
        if (toChat) {
            return; // already sent as it was built
        }
        writeAndAnnounce(src);
    }

    /// Writes the report into the game directory and tells the player where it
    /// went. If the write fails, the report is put on the clipboard instead.
    private static void writeAndAnnounce(FabricClientCommandSource src) {
        // The report is placed in this directory, the same one whose name `header` prints as
        // "instance dir".
        File dir = class_310.method_1551().field_1697;
        File file = new File(dir, FILE_NAME);
        try {
            // Written as UTF-8, one list entry per line, each followed by the system line
            // separator.
            Files.write(file.toPath(), LAST_REPORT, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The message includes the file path and the exception's string form, so the player
            // sees the cause before the fallback runs.
            src.sendFeedback(class_2561.method_43470("[vf_diag] could not write " + file + ": " + e)
                    .method_27692(class_124.field_1061));
            // The fallback copies the same lines to the clipboard and returns before the verdict
            // echo.
            class_310.method_1551().field_1774.method_1455(String.join("\n", LAST_REPORT));
            src.sendFeedback(class_2561.method_43470("[vf_diag] copied to clipboard instead")
                    .method_27692(class_124.field_1054));
            return;
        }
        // This banner is sent only after a successful write.
        src.sendFeedback(class_2561.method_43470("=== VoidFemboy diagnostics ===")
                .method_27692(class_124.field_1076));
        // The verdicts go to chat: the report never has to be opened to get the answer.
        for (String v : VERDICTS) {
            // A "!" prefix comes only from `Out.bad`. For example, "!VERDICT: neither path ran..."
            // is shown without the "!" in the bad colour, while unprefixed entries get the good
            // colour.
            boolean ok = !v.startsWith("!");
            src.sendFeedback(class_2561.method_43470("  " + (ok ? v : v.substring(1)))
                    .method_27692(ok ? class_124.field_1060 : class_124.field_1061));
        }
        src.sendFeedback(class_2561.method_43470("wrote " + LAST_REPORT.size() + " lines to " + FILE_NAME)
                .method_27692(class_124.field_1080));
        // A clickable, underlined line whose click event carries the file's absolute path;
        // hovering shows the same path.
        class_2561 link = class_2561.method_43470("[click to open the report]").method_27694(s -> s
                .method_10977(class_124.field_1075)
                .method_30938(true)
                .method_10958(new class_2558(class_2558.class_2559.field_11746, file.getAbsolutePath()))
                .method_10949(new class_2568(class_2568.class_5247.field_24342,
                        class_2561.method_43470(file.getAbsolutePath()))));
        src.sendFeedback(link);
        src.sendFeedback(class_2561.method_43470("or /vf_diag copy to put it on the clipboard")
                .method_27692(class_124.field_1063));
    }

    // ============================================================================
    // Sections
    // ============================================================================

    private static void header(Out out) {
        out.plain("=== VoidFemboy diagnostic report ===");
        // This is local time without a zone, in `LocalDateTime`'s ISO form.
        out.kv("generated", java.time.LocalDateTime.now().toString());
        // Prints "?" when no mod container with the id "voidfemboy" is found.
        out.kv("mod version", FabricLoader.getInstance().getModContainer("voidfemboy")
                .map(m -> m.getMetadata().getVersion().getFriendlyString()).orElse("?"));
        class_310 mc = class_310.method_1551();
        out.kv("minecraft", class_155.method_16673().method_48019());
        out.kv("fps", String.valueOf(mc.method_47599()));
        out.kv("graphics mode", String.valueOf(mc.field_1690.method_42534().method_41753()));
        out.kv("perspective", String.valueOf(mc.field_1690.method_31044()));
        // Only the last path element is reported, not the full path.
        out.kv("instance dir", mc.field_1697.getName());
        out.plain("");
    }

    /**
     * Every id in the fixed list gets a line: its version in the normal colour, or "absent" in the
     * muted colour.
     */
    private static void mods(Out out) {
        out.section("environment");
        for (String id : new String[]{"firstperson", "notenoughanimations", "iris", "sodium",
                "geckolib", "jei", "fabric-api"}) {
            FabricLoader.getInstance().getModContainer(id)
                    .ifPresentOrElse(
                            m -> out.kv("  " + id, m.getMetadata().getVersion().getFriendlyString(), class_124.field_1068),
                            () -> out.kv("  " + id, "absent", class_124.field_1063));
        }
        // This note is printed whether or not a shader mod was found above.
        out.note("  (a shaderpack replaces MC render types - depth behaviour may differ)");
    }

    /**
     * Reports the arm warmer render counters from `ArmWarmerDiag` and ends with one verdict.
     */
    private static void warmers(Out out, class_746 p) {
        out.section("arm warmers");
        // Cosmetic slot 3 is read as the arm warmer slot here, in dyes and in confidence.
        class_1799 worn = CosmeticsStore.worn(p, CuteMenuScreenHandler.SLOT_WARMERS);
        // An empty or different stack in the warmer slot counts as not equipped.
        boolean equipped = worn.method_31574(ModItems.ARM_WARMERS);
        out.kv("  equipped (cosmetic slot 3)", String.valueOf(equipped),
                equipped ? class_124.field_1060 : class_124.field_1061);
        // Returns early, so no counters and no verdict appear when the warmers are not worn.
        if (!equipped) {
            out.note("  -> nothing can draw. Equip them in the Cute Menu.");
            return;
        }
        // The tint is masked to the low 24 bits, which drops any alpha byte. For example,
        // 0xFFFF8800 prints as #FF8800.
        out.kv("  dye tint", String.format("#%06X", ModComponents.getTint(worn) & 0xFFFFFF), class_124.field_1068);
        out.kv("  camera pitch", String.format("%.1f deg", p.method_36455()), class_124.field_1068);
        out.kv("  perspective", String.valueOf(class_310.method_1551().field_1690.method_31044()), class_124.field_1068);
        out.kv("  FirstPerson installed", String.valueOf(FirstPersonCompat.isInstalled()), class_124.field_1068);
        // The two FirstPerson states are queried only when `FirstPersonCompat` reports the mod as
        // installed.
        if (FirstPersonCompat.isInstalled()) {
            out.kv("    isEnabled (global)", String.valueOf(FirstPersonCompat.isHandlingFirstPerson()), class_124.field_1068);
            out.kv("    isRenderingPlayer (frame)", String.valueOf(FirstPersonCompat.isRenderingPlayerBody()), class_124.field_1068);
            out.note("    with vanillaHandsMode=OFF it cancels the vanilla hand path,");
            out.note("    so the 3rd-person feature layer is the ONLY thing that can draw.");
        }
        // Zero feature-layer calls is coloured as bad.
        out.kv("  feature-layer calls", String.valueOf(ArmWarmerDiag.featureCalls),
                ArmWarmerDiag.featureCalls > 0 ? class_124.field_1060 : class_124.field_1061);
        outcomes(out, ArmWarmerDiag.FEATURE_OUTCOMES);
        // Zero hand-path calls uses the muted colour rather than the bad one.
        out.kv("  hand-path calls", String.valueOf(ArmWarmerDiag.firstPersonCalls),
                ArmWarmerDiag.firstPersonCalls > 0 ? class_124.field_1060 : class_124.field_1063);
        outcomes(out, ArmWarmerDiag.FIRST_PERSON_OUTCOMES);
        // Any pivot whose magnitude exceeds 1000 is flagged. For example, a last pivotZ of 5000 or
        // -5000 turns the line red and adds the note.
        boolean sentinel = Math.abs(ArmWarmerDiag.lastArmPivotZ) > 1000f;
        out.kv("  last arm.visible", String.valueOf(ArmWarmerDiag.lastArmVisible), class_124.field_1068);
        out.kv("  last arm.pivotZ", String.format("%.1f", ArmWarmerDiag.lastArmPivotZ),
                sentinel ? class_124.field_1061 : class_124.field_1060);
        if (sentinel) {
            out.note("  -> 5000 is FirstPerson's hide sentinel; we recover it to 0.");
        }
        out.kv("  warmer.pivotZ after fixups", String.format("%.1f", ArmWarmerDiag.lastWarmerPivotZ), class_124.field_1068);
        // Counts successes only: DREW plus SENTINEL_RECOVERED on both paths. For example, feature
        // DREW 10 and SENTINEL_RECOVERED 2 with no hand-path draws gives 12.
        long drew = ArmWarmerDiag.FEATURE_OUTCOMES[ArmWarmerDiag.Outcome.DREW.ordinal()]
                + ArmWarmerDiag.FEATURE_OUTCOMES[ArmWarmerDiag.Outcome.SENTINEL_RECOVERED.ordinal()]
                + ArmWarmerDiag.FIRST_PERSON_OUTCOMES[ArmWarmerDiag.Outcome.DREW.ordinal()]
                + ArmWarmerDiag.FIRST_PERSON_OUTCOMES[ArmWarmerDiag.Outcome.SENTINEL_RECOVERED.ordinal()];
        // "No path ran" is tested before "nothing drew", so a run with zero calls never reaches
        // the drew==0 message.
        if (ArmWarmerDiag.featureCalls == 0 && ArmWarmerDiag.firstPersonCalls == 0) {
            out.bad("  VERDICT: neither path ran - the feature layer is not being invoked at all.");
        } else if (drew == 0) {
            out.bad("  VERDICT: a path ran but every attempt bailed - see the counts above.");
        } else {
            out.good("  VERDICT: sleeve submitted " + drew + "x. If still invisible, it is geometry/depth, not this logic.");
        }
    }

    /**
     * Reports the armour detail pass from `DetailLayerDiag`, with up to two verdicts: one by
     * perspective, one by slot.
     */
    private static void stripes(Out out, class_746 p) {
        out.section("thigh-high stripes (armour detail pass)");
        // Armour slots: 0 = feet, 1 = legs, 2 = chest, 3 = head.
        boolean legs = p.method_31548().method_7372(1).method_31574(ModItems.FEMBOI_LEGGINGS);
        boolean boots = p.method_31548().method_7372(0).method_31574(ModItems.FEMBOI_BOOTS);
        out.kv("  leggings worn", String.valueOf(legs), legs ? class_124.field_1060 : class_124.field_1061);
        out.kv("  booties worn", String.valueOf(boots), class_124.field_1068);
        // The pose outset should be disabled; any value other than 1.0 means it is back.
        float outset = FemboiDetailGeoLayer.detailOutset();
        out.kv("  detail pose outset",
                outset == 1.0f ? "DISABLED (correct)" : String.format("x%.4f - should be 1.0", outset),
                outset == 1.0f ? class_124.field_1060 : class_124.field_1061);
        // Depth comes from real geometry, not a render-state offset.
        out.kv("  stripe depth mechanism", "per-cube inflate +0.01 on a separate stripe shell", class_124.field_1068);
        out.note("  Why not the render type's layering: it scales the MODEL-VIEW matrix,");
        out.note("  so its separation shrinks as the camera nears - it failed in 1st person.");
        out.note("  Why not a pose-space scale either: a uniform scale about the origin");
        out.note("  displaces each point ALONG ITS OWN RADIUS, so the depth it buys is");
        out.note("  proportional to radius . viewdir and hits ZERO at glancing angles.");
        out.note("  That is what made the stripes flicker as the player turned. Only real");
        out.note("  geometry (a slightly larger stripe cube) is view-independent.");
        String name = DetailLayerDiag.renderTypeName;
        // `zOffsetAvailable` decides both the colour of the render type line and, further down,
        // the fallback verdict.
        boolean good = DetailLayerDiag.zOffsetAvailable;
        out.kv("  detail render type", name, good ? class_124.field_1060 : class_124.field_1061);
        long passesT = DetailLayerDiag.totalPasses;
        out.kv("  detail passes (total)", String.valueOf(passesT), passesT > 0 ? class_124.field_1060 : class_124.field_1061);
        // Per-slot pass counts; only slots that ran are listed.
        for (class_1304 s : class_1304.values()) {
            long n = DetailLayerDiag.PASSES_BY_SLOT[s.ordinal()];
            if (n > 0) out.kv("    " + s.method_5923(), String.valueOf(n), class_124.field_1068);
        }
        // Uses the same slot constant as `legsIdx` below, the one this method labels as legs.
        long legPasses = DetailLayerDiag.PASSES_BY_SLOT[class_1304.field_6172.ordinal()];
        // Split by perspective, to tell a path that never runs in first person apart
        // from a depth problem.
        int legsIdx = class_1304.field_6172.ordinal();
        long legsFp = DetailLayerDiag.PASSES_FIRST_PERSON[legsIdx];
        long legsTp = DetailLayerDiag.PASSES_THIRD_PERSON[legsIdx];
        out.kv("  legs detail passes, FIRST person", String.valueOf(legsFp), legsFp > 0 ? class_124.field_1060 : class_124.field_1061);
        out.kv("  legs detail passes, THIRD person", String.valueOf(legsTp), legsTp > 0 ? class_124.field_1060 : class_124.field_1063);
        out.kv("  perspective right now", String.valueOf(class_310.method_1551().field_1690.method_31044()), class_124.field_1068);
        // This perspective verdict runs even when the leggings are not worn. When both counts are
        // zero, no perspective verdict is emitted.
        if (legsFp == 0 && legsTp > 0) {
            out.bad("  VERDICT: the leg detail pass NEVER runs in first person. The armour is not rendered on that path at all, so this is not a texture or depth problem.");
            out.note("  -> run /vf_diag reset, stay in FIRST person for a few seconds,");
            out.note("     then /vf_diag again to be sure this is not just a sampling gap.");
        } else if (legsFp > 0) {
            out.good("  VERDICT: the leg detail pass DOES run in first person (" + legsFp
                + "x), so the stripes are submitted; anything missing is depth or occlusion, not the render path.");
        }
        // The early return comes after the perspective verdict, so that verdict still reaches
        // `VERDICTS` without leggings.
        if (!legs) {
            out.note("  -> wear the thigh-highs to test this.");
            return;
        }
        // The slot checks run in order: no leg passes, then the fallback render type, then
        // success.
        if (legs && legPasses == 0) {
            out.bad("  VERDICT: detail pass NEVER ran for the legs slot - layer not firing.");
        } else if (!good) {
            out.bad("  VERDICT: running on the FALLBACK render type - stripes will lose the depth test.");
        } else {
            out.good("  VERDICT: detail pass ran " + legPasses + "x for legs on the correct z-offset type.");
            // The geometry figures below are constant text and are not read from the model at run
            // time.
            out.note("  GEOMETRY (measured from the geo, not guessed):");
            out.note("    fabric cube  y -0.60..10.60, stripe shell y -0.61..10.61");
            out.note("    80 UV rows, 0.14 units/row, 10 stripes at 4 texels each");
            out.note("    turned-down cuffs add 2 more bands each, 6 cuffs, at the sock top");
            out.note("    boot ankle cuff occludes y -0.30..5.20");
            out.note("    lace welt occludes    y 10.50..13.55");
            // Only the booties flag picks which set of expected stripe figures is printed.
            if (boots) {
                out.note("    exposed with booties ON : y 5.20..8.20  -> 3.2 of 10 stripes");
                out.note("    EXPECTED: about 3 bands. That means the depth fix WORKED.");
                out.note("    Take the booties off and re-run: should become 8.0 of 10.");
            } else {
                out.note("    exposed with booties OFF: y -0.60..8.20 -> 8.0 of 10 stripes");
                out.note("    EXPECTED: about 8 bands.");
            }
            out.note("  Getting all 10 visible needs a shorter boot cuff or lace welt;");
            out.note("  the UV height is already 80, so texture space is no longer the limit.");
        }
    }

    /// Reads the shipped PNGs back and reports what the texture audit found. Call
    /// counts can be perfect while a texture is wrong - the renderer draws wrong
    /// texels with full confidence - so the pixels are checked directly.
    private static void textures(Out out) {
        // Each Finding's `ok()` decides whether it is printed as an OK key-value or passed to
        // `bad`. Its text has no "VERDICT" in the usual case, so only the summary line reaches
        // `VERDICTS`.
        out.section("texture audit (actual pixel values)");
        out.note("  reads the shipped PNGs back - catches bad colors, which call");
        out.note("  counts cannot see (the renderer draws wrong texels perfectly).");
        // The audit runs again on every build; findings are not cached here.
        List<TextureAudit.Finding> findings = TextureAudit.run();
        int bad = 0;
        for (TextureAudit.Finding f : findings) {
            if (f.ok()) {
                out.kv(f.text(), "OK", class_124.field_1060);
            } else {
                out.bad(f.text());
                bad++;
            }
        }
        // An empty findings list also counts as zero problems and yields the good verdict.
        if (bad == 0) {
            out.good("  VERDICT: textures clean - no purple, whites bright, stripes >= 2 texels.");
        } else {
            out.bad("  VERDICT: " + bad + " texture problem(s) above are BAKED INTO THE PNG."
                    + " Fix the generator and regenerate; no render-side change will help.");
        }
    }

    /// What the femboi armour detail pass costs to draw, and what fraction of a
    /// 60fps frame one pass takes.
    private static void performance(Out out) {
        out.section("render cost (femboi armour detail pass)");
        // Until the census flag is set, nothing else in this section is printed, including any
        // timing.
        if (!RenderTiming.censusDone) {
            out.note("  no armour pass has run yet - wear the outfit and look at yourself.");
            return;
        }
        // A failed census only suppresses the model figures; the timing lines below still print.
        if (RenderTiming.bones < 0) {
            // A negative bone count means the model census failed.
            out.bad("  model census failed (GeoBone API changed?) - timings below still valid.");
        } else {
            out.kv("  bones", String.valueOf(RenderTiming.bones), class_124.field_1068);
            out.kv("    of which skirt/petticoat", String.valueOf(RenderTiming.skirtBones), class_124.field_1068);
            out.kv("    pure transform (no cubes)", String.valueOf(RenderTiming.emptyBones), class_124.field_1068);
            out.kv("  cubes", String.valueOf(RenderTiming.cubes), class_124.field_1068);
            out.kv("    of which skirt/petticoat", String.valueOf(RenderTiming.skirtCubes), class_124.field_1068);
            out.kv("  max bone depth", String.valueOf(RenderTiming.maxDepth), class_124.field_1068);
            // Computed as cubes times 6 faces, 4 vertices per face and 2 passes. For example, 500
            // cubes gives 24000.
            long verts = RenderTiming.cubes * 6L * 4L * 2L;
            out.note("  ~" + verts + " verts per player per frame (both passes)");
        }
        // With a census but no timed passes, the section stops after the model figures.
        if (RenderTiming.passes == 0) {
            out.note("  no timed passes yet.");
            return;
        }

        out.kv("  passes timed", String.valueOf(RenderTiming.passes), class_124.field_1068);
        out.kv("  recent mean", String.format("%.1f us", RenderTiming.recentMicros()), class_124.field_1068);
        out.kv("  recent worst", String.format("%.1f us", RenderTiming.recentMaxMicros()), class_124.field_1068);
        out.kv("  lifetime mean", String.format("%.1f us", RenderTiming.averageMicros()), class_124.field_1068);
        out.kv("  worst ever", String.format("%.1f us", RenderTiming.maxNanos / 1000.0), class_124.field_1068);

        // The same thresholds colour the line and pick the verdict: under 5 is good, under 15 is a
        // warning, anything else is bad. For example, 7.30 gets the warning colour but still the
        // "noticeable but fine" good verdict.
        double pct = RenderTiming.percentOfFrame60();
        out.kv("  share of a 60fps frame", String.format("%.2f%% (one pass)", pct),
                pct < 5.0 ? class_124.field_1060 : pct < 15.0 ? class_124.field_1054 : class_124.field_1061);
        out.note("  the armour draws TWICE per player, so double it for a real cost;");
        out.note("  multiply again by the number of players wearing the outfit.");
        out.kv("  current fps", String.valueOf(class_310.method_1551().method_47599()), class_124.field_1068);

        if (pct < 5.0) {
            out.good("  VERDICT: armour cost is negligible (" + String.format("%.2f%%", pct) + " of a frame). Room for more geometry.");
        } else if (pct < 15.0) {
            out.good("  VERDICT: armour cost is noticeable but fine (" + String.format("%.2f%%", pct) + " of a frame).");
        } else {
            out.bad("  VERDICT: armour is eating " + String.format("%.2f%%", pct) + " of a frame PER PASS - reduce BONE count, not cube count.");
        }
        out.note("  /vf_diag reset zeroes these counters before a fresh measurement.");
    }

    private static void dyes(Out out, class_746 p) {
        out.section("dyes (per-item tint component)");
        // The array order must match `names` below, index for index. The four armour reads use the
        // slot numbering given in `stripes`.
        class_1799[] pieces = {
                p.method_31548().method_7372(3),      // headband
                p.method_31548().method_7372(2),      // hoodie
                p.method_31548().method_7372(1),      // thigh-highs
                p.method_31548().method_7372(0),      // booties
                CosmeticsStore.worn(p, CuteMenuScreenHandler.SLOT_WARMERS), // arm warmers
        };
        String[] names = {"headband", "hoodie-dress", "thigh-highs", "booties", "arm warmers"};
        int seen = 0;
        int first = -1;
        boolean mismatch = false;
        for (int i = 0; i < pieces.length; i++) {
            class_1799 s = pieces[i];
            // Empty stacks are listed as "not worn" and do not count toward `seen` or the
            // reference tint.
            if (s.method_7960()) {
                out.kv("  " + names[i], "not worn", class_124.field_1063);
                continue;
            }
            // Masked to 24 bits before comparing with `DEFAULT_TINT`, so the comparison ignores
            // alpha.
            int tint = ModComponents.getTint(s) & 0xFFFFFF;
            boolean isDefault = tint == ModComponents.DEFAULT_TINT;
            out.kv("  " + names[i], String.format("#%06X%s", tint, isDefault ? " (default)" : ""),
                    class_124.field_1068);
            // The first worn piece's tint is the reference. For example, #FF8800, #FF8800 and
            // #0000FF give `mismatch = true`.
            if (seen == 0) first = tint; else if (tint != first) mismatch = true;
            seen++;
        }
        if (seen == 0) {
            out.note("  -> nothing worn, nothing to check.");
            return;
        }
        // What a white texel on the tint layer turns into under the first worn dye.
        int r = (first >> 16) & 0xFF, g = (first >> 8) & 0xFF, b = first & 0xFF;
        out.note(String.format("  a WHITE base on the tint layer becomes rgb(%d,%d,%d)", r, g, b));
        out.note("  multiply can only darken, so white accents MUST live on the");
        out.note("  untinted detail layer - that is why there are two passes.");
        // A mismatch is reported through `good`, so differing dyes are never treated as a failure
        // verdict.
        if (mismatch) {
            out.good("  VERDICT: pieces carry different dyes. That is intended - the Cute Station dyes one piece at a time. Dye each piece to match if you want a single color.");
        } else {
            out.good("  VERDICT: all " + seen + " worn piece(s) share one dye.");
        }
    }

    /**
     * Compares the outfit requirement with the effects currently present on the client player.
     */
    private static void confidence(Out out, class_746 p) {
        out.section("confidence buff");
        class_1799 top = p.method_31548().method_7372(2);
        // Any one of the three chest items satisfies the top requirement.
        boolean chest = top.method_31574(ModItems.FEMBOI_HOODIE)
                || top.method_31574(ModItems.FEMBOI_DRESS)
                || top.method_31574(ModItems.FEMBOI_HOODIE_DRESS);
        boolean legs = p.method_31548().method_7372(1).method_31574(ModItems.FEMBOI_LEGGINGS);
        boolean warm = CosmeticsStore.worn(p, CuteMenuScreenHandler.SLOT_WARMERS).method_31574(ModItems.ARM_WARMERS);
        out.kv("  top (chest)", tick(chest), chest ? class_124.field_1060 : class_124.field_1061);
        out.kv("  thigh-highs (legs)", tick(legs), legs ? class_124.field_1060 : class_124.field_1061);
        out.kv("  arm warmers (cosmetic)", tick(warm), warm ? class_124.field_1060 : class_124.field_1061);
        out.note("  headband + booties are OPTIONAL and not checked.");

        // All three pieces are required. The headband and booties play no part.
        boolean shouldHave = chest && legs && warm;
        out.kv("  requirement met", String.valueOf(shouldHave), shouldHave ? class_124.field_1060 : class_124.field_1061);

        // The buff is delivered by the server tick. If the badge is missing but the
        // requirement is met, the problem is server-side.
        boolean badge = false;
        StringBuilder active = new StringBuilder();
        // Builds a one-line summary of every active effect while looking for the badge.
        for (class_1293 e : p.method_6026()) {
            String name = class_7923.field_41174.method_10221(e.method_5579()).toString();
            // Any effect whose id contains "confidence" anywhere counts as the badge.
            if (name.contains("confidence")) badge = true;
            // The namespaces are shortened. The number in brackets is `method_5578` plus one, and
            // ",hidden" is added when `method_5592` is false.
            active.append(name.replace("voidfemboy:", "vf:").replace("minecraft:", ""))
                    .append("(").append(e.method_5578() + 1).append(e.method_5592() ? "" : ",hidden").append(") ");
        }
        // The badge line is coloured by agreement with the requirement, not by presence. An absent
        // badge with the requirement unmet is shown as good.
        out.kv("  badge present", String.valueOf(badge), badge == shouldHave ? class_124.field_1060 : class_124.field_1061);
        out.kv("  all effects", active.length() == 0 ? "(none)" : active.toString().trim(), class_124.field_1068);
        // The four combinations of requirement and badge each map to exactly one verdict; only the
        // two disagreements are bad.
        if (shouldHave && !badge) {
            out.bad("  VERDICT: requirement met but no badge - server tick not applying it.");
        } else if (!shouldHave && badge) {
            out.bad("  VERDICT: badge present without the requirement - stale effect?");
        } else if (shouldHave) {
            out.good("  VERDICT: consistent. Hidden perks are showIcon=false by design, so seeing only the badge is correct.");
        } else {
            out.good("  VERDICT: consistent (no outfit, no badge).");
        }
    }

    private static void blahaj(Out out, class_746 p) {
        out.section("blahaj (nearest within 8 blocks)");
        // Both yaw lines are wrapped by `class_3532.method_15393`. The expected plush yaw is 180
        // minus the player's yaw before wrapping; for example, a yaw of 30 gives 150.
        out.kv("  your yaw", String.format("%.1f deg", class_3532.method_15393(p.method_36454())), class_124.field_1068);
        out.note("  expected plush yaw if placed now: "
                + String.format("%.1f deg", class_3532.method_15393(180f - p.method_36454())));
        class_2338 origin = p.method_24515();
        class_2338 best = null;
        double bestD = Double.MAX_VALUE;
        // Scans the box from (-8,-4,-8) to (+8,+4,+8) around the player's block, so the vertical
        // reach is only 4 despite the section title.
        for (class_2338 pos : class_2338.method_10097(origin.method_10069(-8, -4, -8), origin.method_10069(8, 4, 8))) {
            if (p.method_37908().method_8320(pos).method_27852(ModBlahaj.BLAHAJ)) {
                // The distance is only compared, never printed. Because of the strict < below, the
                // first position found wins a tie.
                double d = pos.method_19770(p.method_19538());
                if (d < bestD) {
                    bestD = d;
                    best = pos.method_10062();
                }
            }
        }
        // With no plush in the box, the section ends after the two yaw lines.
        if (best == null) {
            out.note("  none nearby - place one to test.");
            return;
        }
        out.kv("  position", best.method_23854(), class_124.field_1068);
        out.kv("  blockstate props", p.method_37908().method_8320(best).method_28501().toString(), class_124.field_1068);
        // Both a missing block entity and one of another type lead to the sync-problem line.
        if (p.method_37908().method_8321(best) instanceof BlahajBlockEntity be) {
            out.kv("  stored yaw (client BE)", String.format("%.1f deg", be.getYaw()), class_124.field_1060);
            out.note("  yaw 0 = nose SOUTH (+Z). If this reads 0.0 for a plush you placed at an");
            out.note("  angle, the BE sync failed; if it is right but the model looks wrong,");
            out.note("  the renderer's rotation sign is wrong.");
        } else {
            out.bad("  no BlahajBlockEntity on the client - sync problem.");
        }
    }

    // ============================================================================
    // Output
    // ============================================================================

    private static String tick(boolean b) {
        return b ? "yes" : "NO";
    }

    /**
     * Lists only the outcomes with a non-zero count. The counts array is indexed by ordinal, so it
     * must be at least as long as `Outcome.values()`.
     */
    private static void outcomes(Out out, long[] counts) {
        // Iterate the enum so a new Outcome can never be silently missing here.
        for (ArmWarmerDiag.Outcome o : ArmWarmerDiag.Outcome.values()) {
            long n = counts[o.ordinal()];
            if (n == 0) continue;
            // DREW and SENTINEL_RECOVERED are the same two outcomes that `warmers` sums into its
            // success count.
            boolean good = o == ArmWarmerDiag.Outcome.DREW || o == ArmWarmerDiag.Outcome.SENTINEL_RECOVERED;
            out.kv("    " + o.name().toLowerCase(Locale.ROOT), String.valueOf(n),
                    good ? class_124.field_1060 : class_124.field_1061);
        }
    }

    /// Sends to chat when a source is set, and always records the plain text for
    /// the file.
    private record Out(FabricClientCommandSource src) {
        /**
         * The chat copy is optional; the plain line is always recorded, which is what keeps the
         * file and `copy` complete in both modes.
         */
        void send(class_2561 c, String plain) {
            if (src != null) src.sendFeedback(c);
            LAST_REPORT.add(plain);
        }

        void head(String s) {
            send(class_2561.method_43470("=== " + s + " ===").method_27692(class_124.field_1076), "=== " + s + " ===");
        }

        /**
         * In the recorded text, a section header is preceded by a blank line; in chat only the
         * header itself appears.
         */
        void section(String s) {
            send(class_2561.method_43470("[" + s + "]").method_27692(class_124.field_1075), "", "[" + s + "]");
        }

        /**
         * Sends one chat component but records two plain lines.
         */
        void send(class_2561 c, String blank, String plain) {
            if (src != null) src.sendFeedback(c);
            LAST_REPORT.add(blank);
            LAST_REPORT.add(plain);
        }

        /**
         * The key and the value are coloured separately in chat; the file gets "key: value".
         */
        void kv(String k, String v, class_124 col) {
            send(class_2561.method_43470(k + ": ").method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470(v).method_27692(col)), k + ": " + v);
        }

        /**
         * Defaults to the same value colour used for most neutral figures.
         */
        void kv(String k, String v) {
            kv(k, v, class_124.field_1068);
        }

        void note(String s) {
            send(class_2561.method_43470(s).method_27692(class_124.field_1063), s);
        }

        /**
         * Only lines containing "VERDICT" are collected, trimmed of their leading indentation.
         */
        void good(String s) {
            send(class_2561.method_43470(s).method_27692(class_124.field_1060), s);
            if (s.contains("VERDICT")) VERDICTS.add(s.trim());
        }

        /**
         * Same as `good`, but the "!" prefix marks the entry as bad for `writeAndAnnounce`.
         */
        void bad(String s) {
            send(class_2561.method_43470(s).method_27692(class_124.field_1061), s);
            if (s.contains("VERDICT")) VERDICTS.add("!" + s.trim());
        }

        /**
         * Sent without a colour; an empty string still records a blank line.
         */
        void plain(String s) {
            send(class_2561.method_43470(s), s);
        }
    }
}
