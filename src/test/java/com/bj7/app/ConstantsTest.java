/*
 * Reads the generated BuildConfig and R constants by reflection and checks that they are
 * consistent: both share a package named by the application id, and each resource id is unique
 * under one type value per R class.
 */
package com.bj7.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildIdentityNamesThisPackage() {
        assertEquals(BuildConfig.class.getPackage(), R.class.getPackage());
        assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreUniqueWithOneTypeBytePerType() throws Exception {
        Set<Integer> ids = new HashSet<>(), typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> own = new HashSet<>();
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                // Keeps the package and type bytes, so 0x7f020001 gives 0x7f02.
                own.add(id >> 16);
                assertTrue(f.getName(), ids.add(id));
            }
            assertEquals(type.getName(), 1, own.size());
            // Fails when another R class already used this type value.
            assertTrue(type.getName(), typeBytes.addAll(own));
        }
        // Keeps the test from passing with no ids checked.
        assertFalse(ids.isEmpty());
    }
}
