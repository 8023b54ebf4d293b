/*
 * Checks MenuLabels: each id from 0 to COUNT minus 1 gets a non-null label, and collecting them in
 * a set shows none repeats. The ids just outside that range, -1 and COUNT, must throw
 * IllegalArgumentException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class MenuLabelsTest {

    @Test
    public void everyIdHasItsOwnLabelAndIdsOutOfRangeAreRefused() {
        MenuLabels labels = new MenuLabels();
        Set<String> texts = new HashSet<String>();
        for (int id = 0; id < MenuLabels.COUNT; id++) {
            assertNotNull(labels.getLabel(id));
            texts.add(labels.getLabel(id));
        }
        assertEquals(MenuLabels.COUNT, texts.size());
        for (int id : new int[] {-1, MenuLabels.COUNT}) {
            try {
                labels.getLabel(id);
                // An AssertionError is not caught by the IllegalArgumentException handler, so an
                // accepted id fails the test.
                throw new AssertionError("id " + id + " accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
