// Stand-in for Minecraft's Minecraft class, written for World 0: the client of the stand-in game. Its
// GUI is 427 by 240 and its screens are printed as text; the actions a player does with keys and
// mouse come from the console.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;

    public Player player;
    public final Options options;
    public Screen screen;
    public final Font font = new Font();
    private final ModLoader loader;
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private MinecraftServer server;
    private ClientPacketListener connection;
    private int mouseX = -1;
    private int mouseY = -1;

    /** Options first, then the mods' model layers and renderers, then client setup. */
    private Minecraft(ModLoader loader, Path gameDir) {
        this.loader = loader;
        this.options = new Options(gameDir);
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        layers.put(ModelLayers.PLAYER, () -> HumanoidModel.createLayer(4.0F));
        layers.put(ModelLayers.PLAYER_SLIM, () -> HumanoidModel.createLayer(3.0F));
        layers.put(ModelLayers.ZOMBIE, () -> HumanoidModel.createLayer(4.0F));
        loader.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        loader.post(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        loader.post(new FMLClientSetupEvent());
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public static void start(ModLoader loader, Path gameDir) {
        instance = new Minecraft(loader, gameDir);
    }

    /** The client joins the world as the given player; mods register their client commands. */
    public void join(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
        this.connection = new ClientPacketListener(server);
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands));
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public CommandDispatcher<CommandSourceStack> getCommands() {
        return commands;
    }

    public void setScreen(Screen screen) {
        // Minecraft calls removed() on the screen being replaced and sizes a new one to the
        // window's scaled GUI. Here the old screen gets no call, and the size is always 427 by
        // 240. A null screen just closes here, where Minecraft may open another screen instead,
        // such as the title screen when no world is loaded.
        this.screen = screen;
        if (screen == null) {
            System.out.println("Screen closed");
        } else {
            screen.init(this, 427, 240);
            System.out.println("Screen opened: " + screen.getTitle().getString());
        }
    }

    public void tick() {
        // Only ClientTickEvent.Post is posted. A NeoForge client tick posts ClientTickEvent.Pre
        // first and does the game's own tick work between the two events.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Runs the command here when the client's commands know all of it; false sends it to the server. */
    public boolean runCommand(ServerPlayer sender, String command) {
        CommandSourceStack source = server.createCommandSourceStack(sender);
        ParseResults<CommandSourceStack> parse = commands.parse(command, source);
        if (parse.getError() != null) {
            return false;
        }
        try {
            commands.execute(parse);
        } catch (CommandSyntaxException | RuntimeException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
        return true;
    }

    /** The client's stand-in actions; false for an action it doesn't know. */
    public boolean handleAction(String action, String argument) {
        switch (action) {
            case "screen" -> showScreen();
            case "click", "hover" -> {
                Button button = screen == null ? null : screen.getButtons().stream()
                        .filter(b -> b.getMessage().getString().toLowerCase(Locale.ROOT).startsWith(argument.toLowerCase(Locale.ROOT)))
                        .findFirst().orElse(null);
                if (button == null) {
                    System.out.println("No button labelled " + argument + " on the screen");
                } else if (action.equals("hover")) {
                    mouseX = button.getCenterX();
                    mouseY = button.getCenterY();
                    showScreen();
                } else {
                    String label = button.getMessage().getString();
                    System.out.println("Clicked [" + label + "]");
                    button.onPress();
                    if (screen != null && screen.getButtons().contains(button) && !label.equals(button.getMessage().getString())) {
                        System.out.println("The button now reads [" + button.getMessage().getString() + "]");
                    }
                }
            }
            case "escape" -> {
                if (screen == null) {
                    System.out.println("No screen is open");
                } else if (screen.shouldCloseOnEsc()) {
                    screen.onClose();
                } else {
                    System.out.println("Escape does nothing on " + screen.getTitle().getString());
                }
            }
            case "mods" -> {
                for (ModContainer container : loader.getContainers()) {
                    container.getCustomExtension(IConfigScreenFactory.class).ifPresentOrElse(
                            factory -> setScreen(factory.createScreen(container, screen)),
                            () -> System.out.println(container.getModId() + " has no config screen"));
                }
            }
            case "render" -> renderEntities();
            case "gamma" -> {
                if (!argument.isEmpty()) {
                    options.gamma().set(Double.parseDouble(argument));
                    options.save();
                }
                System.out.println("Gamma " + options.gamma().get());
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private void showScreen() {
        if (screen == null) {
            System.out.println("No screen is open");
            return;
        }
        System.out.println("Screen " + screen.getTitle().getString() + ", mouse at (" + mouseX + ", " + mouseY + "):");
        screen.render(new GuiGraphics(), mouseX, mouseY, 1.0F);
    }

    @SuppressWarnings("unchecked")
    private void renderEntities() {
        for (Entity entity : server.overworld().getEntities()) {
            EntityRenderer<Entity, ?> renderer = (EntityRenderer<Entity, ?>) renderers.get(entity.getType());
            System.out.println(entity.describe() + (renderer == null ? ": no renderer registered" : ":"));
            if (renderer != null) {
                renderer.renderEntity(entity, 1.0F);
            }
        }
    }
}
