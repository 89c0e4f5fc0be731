// Stand-in for Minecraft 1.21.11 class_8828 (PlainTextContent) and its Literal record class_2585.
package net.minecraft;

public interface class_8828 extends class_7417 {
    String comp_737();

    record class_2585(String comp_737) implements class_8828 {
    }
}
