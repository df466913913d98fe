// Stand-in for Minecraft's CommandSourceStack: a permission level and where its messages go.
package net.minecraft.commands;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel, Consumer<Component> messages) {
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public void m_243053_(Component message) {
        messages.accept(message);
    }
}
