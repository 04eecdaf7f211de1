// Stand-in for Minecraft's World (class_1937): its entities, its time, and sounds printed to the console.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1937 {
    protected final List<class_1297> entities = new ArrayList<>();
    public long time;

    public boolean method_8608() { return false; }

    /** The entities of that class whose boxes meet the box and that pass the predicate. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }

    /** Prints "sound <tick> <id> <x> <y> <z>". */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + time + " " + sound.id() + " " + pos.x() + " " + pos.y() + " " + pos.z());
    }
}
