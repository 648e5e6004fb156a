package app.cursor;

/** An adapter of search suggestions that a SuggestionFilter feeds. */
public interface SuggestionAdapter {
}
