/*
 * Supplies a title as a CharSequence.
 */
package app.conversation;

public interface TitleProvider {

    CharSequence getTitle();

}
