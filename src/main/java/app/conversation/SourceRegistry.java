/*
 * Process-wide singleton, created eagerly, that keeps lists of conversation sources and title
 * providers.
 */
package app.conversation;

import java.util.ArrayList;
import java.util.List;

public final class SourceRegistry {

    private static final SourceRegistry instance = new SourceRegistry();

    public static SourceRegistry getInstance() {
        return instance;
    }

    private final ArrayList<ConversationSource> sources = new ArrayList<>();
    private final ArrayList<TitleProvider> titleProviders = new ArrayList<>();

    /**
     * Returns the registry's own list, so changes made through it are seen by every caller.
     */
    public final List<ConversationSource> getSources() {
        return sources;
    }

    public final List<TitleProvider> getTitleProviders() {
        return titleProviders;
    }
}
