/*
 * Checks that the creative tab cannot be fetched until RegisterEvent has passed through the mod
 * bus. Afterwards its id and untranslated title must match, and the title key must have an entry
 * in the English language file. It builds the mod itself rather than through Game, so it controls
 * when construction and posting happen.
 */
package nl.selriza.TameableGolem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import nl.selriza.TameableGolem.item.ModCreativeModeTabs;

/** Runs first, before any other test has loaded the mod. */
@Order(1)
class LoadTest {
    @Test
    void theTabRegistersWhenTheRegistriesFill() throws IOException {
        new TameableGolem();
        assertThrows(IllegalStateException.class, ModCreativeModeTabs.MEDIEVAL_TAB::get);

        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());

        assertEquals("tameable_golem:medieval_tab", ModCreativeModeTabs.MEDIEVAL_TAB.getId().toString());
        String title = ModCreativeModeTabs.MEDIEVAL_TAB.get().getDisplayName().getString();
        assertEquals("creativetab.medieval_tab", title);
        try (InputStream lang = getClass().getResourceAsStream("/assets/tameable_golem/lang/en_us.json")) {
            // Looks for the key in quotes, as a JSON string, whether key or value.
            assertTrue(new String(lang.readAllBytes(), StandardCharsets.UTF_8).contains("\"" + title + "\""));
        }
    }
}
