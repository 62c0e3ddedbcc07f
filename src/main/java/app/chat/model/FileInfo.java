/*
 * Plain holder for a file's name, local path and URL, exposed as public fields.
 */
package app.chat.model;

public final class FileInfo {
    public String name;
    public String path;
    public String url;
}
