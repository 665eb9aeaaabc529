/*
 * Stand-in for Stetho (com.facebook.stetho:stetho), the debugging bridge that exposes an app to a
 * desktop browser's developer tools. That library is not available to this build. The app only
 * starts it from AbiApplication; this stand-in accepts those calls and starts no bridge.
 */
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private Stetho() {
    }

    /**
     * Accepts the start of the bridge with its default plugins; no bridge is opened.
     */
    public static void initializeWithDefaults(Context context) {
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder();
    }

    public static DumperPluginsProvider defaultDumperPluginsProvider(Context context) {
        return new DumperPluginsProvider();
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider();
    }

    /**
     * The plugins offered to the command-line dump tool.
     */
    public static final class DumperPluginsProvider {
    }

    /**
     * The modules offered to the browser's inspector.
     */
    public static final class InspectorModulesProvider {
    }

    /**
     * Takes what the bridge would offer; build() gives the settings, which start nothing.
     */
    public static final class InitializerBuilder {
        public InitializerBuilder enableDumpapp(DumperPluginsProvider plugins) {
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider modules) {
            return this;
        }

        public Initializer build() {
            return new Initializer();
        }
    }

    /**
     * What build() gives; it holds nothing, as there is no bridge to start.
     */
    public static final class Initializer {
    }
}
