// Stand-in for FML's ModConfig, written for World 0; only what World 0 calls.
package net.neoforged.fml.config;

public class ModConfig {
    /** A COMMON config is read on both sides, from config/MODID-common.toml. */
    public enum Type {
        COMMON
    }
}
