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
        return new InitializerBuilder(context);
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
     * Collects what the bridge would offer; build() gives the settings, which start nothing.
     */
    public static final class InitializerBuilder {
        private final Context context;
        private DumperPluginsProvider dumperPlugins;
        private InspectorModulesProvider inspectorModules;

        InitializerBuilder(Context context) {
            this.context = context;
        }

        public InitializerBuilder enableDumpapp(DumperPluginsProvider plugins) {
            this.dumperPlugins = plugins;
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider modules) {
            this.inspectorModules = modules;
            return this;
        }

        public Initializer build() {
            return new Initializer(context, dumperPlugins, inspectorModules);
        }
    }

    /**
     * The settings a builder collected.
     */
    public static final class Initializer {
        private final Context context;
        private final DumperPluginsProvider dumperPlugins;
        private final InspectorModulesProvider inspectorModules;

        Initializer(Context context, DumperPluginsProvider dumperPlugins,
                    InspectorModulesProvider inspectorModules) {
            this.context = context;
            this.dumperPlugins = dumperPlugins;
            this.inspectorModules = inspectorModules;
        }
    }
}
