// Stand-in for GeckoLib's GeoModel.
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<String, BakedGeoModel> BAKED = new HashMap<>();
    private BakedGeoModel currentModel;

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(class_2960 location) {
        // Reads and bakes the file from the classpath on first use and keeps it for the life of
        // the process; GeckoLib serves models baked at resource reload.
        currentModel = BAKED.computeIfAbsent("assets/" + location.method_12836() + "/" + location.method_12832(), GeoModel::bake);
        return currentModel;
    }

    public Optional<GeoBone> getBone(String name) {
        return currentModel == null ? Optional.empty() : currentModel.getBone(name);
    }

    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // Controllers only choose an animation here; no keyframes are read or applied to bones,
        // unlike GeckoLib, which poses bones from the animation file.
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache()
                .<T>getManagerForId(instanceId).getAnimationControllers().values()) {
            controller.process(animationState);
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    private static BakedGeoModel bake(String path) {
        InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalArgumentException("Unable to find model file: " + path);
        JsonObject geometry = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        Map<String, JsonObject> json = new LinkedHashMap<>();
        for (JsonElement bone : geometry.getAsJsonArray("bones")) {
            json.put(bone.getAsJsonObject().get("name").getAsString(), bone.getAsJsonObject());
        }
        Map<String, GeoBone> bones = new HashMap<>();
        List<GeoBone> top = new ArrayList<>();
        for (String name : json.keySet()) {
            GeoBone bone = bone(name, json, bones);
            if (bone.getParent() == null) top.add(bone);
        }
        return new BakedGeoModel(top);
    }

    private static GeoBone bone(String name, Map<String, JsonObject> json, Map<String, GeoBone> bones) {
        GeoBone bone = bones.get(name);
        if (bone != null) return bone;
        JsonObject j = json.get(name);
        GeoBone parent = j.has("parent") ? bone(j.get("parent").getAsString(), json, bones) : null;
        bone = new GeoBone(parent, name, pivot(j), rotation(j));
        bones.put(name, bone);
        if (parent != null) parent.getChildBones().add(bone);
        if (j.has("cubes")) {
            for (JsonElement e : j.getAsJsonArray("cubes")) {
                JsonObject c = e.getAsJsonObject();
                float[] origin = vec(c, "origin"), size = vec(c, "size");
                float inflate = c.has("inflate") ? c.get("inflate").getAsFloat() : 0;
                // Only corners, pivot, rotation and cube inflate are kept; uv and mirror entries
                // are ignored, whereas GeckoLib bakes them into textured quads.
                bone.getCubes().add(new GeoCube(
                        new float[] {-(origin[0] + size[0]) - inflate, origin[1] - inflate, origin[2] - inflate},
                        new float[] {-origin[0] + inflate, origin[1] + size[1] + inflate, origin[2] + size[2] + inflate},
                        pivot(c), rotation(c)));
            }
        }
        return bone;
    }

    // GeckoLib mirrors Bedrock's x axis: pivots negate x, rotations negate x and y.
    private static float[] pivot(JsonObject j) {
        float[] p = vec(j, "pivot");
        return new float[] {-p[0], p[1], p[2]};
    }

    private static float[] rotation(JsonObject j) {
        float[] r = vec(j, "rotation");
        return new float[] {(float) Math.toRadians(-r[0]), (float) Math.toRadians(-r[1]), (float) Math.toRadians(r[2])};
    }

    private static float[] vec(JsonObject j, String key) {
        JsonArray a = j.getAsJsonArray(key);
        return a == null ? new float[3] : new float[] {a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsFloat()};
    }
}
