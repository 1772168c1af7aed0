/*
 * Value object for one listed file: its name, size, directory, path, MIME type and modified text.
 * Items sort by name without regard to case.
 */
package io.github.melmerex.wirelessexplorer;

public class FileItem implements Comparable<FileItem>
{
    private String name;
    private Long size;
    private String directory;
    private String path;
    private String mimeType;
    String modified;
    public FileItem(String name,
                    Long size,
                    String directory, String path,
                    String mimeType,
                    String modified)
    {
        this.name = name;
        this.size = size;
        this.directory = directory;
        this.path = path;
        this.mimeType = mimeType;
        this.modified = modified;
    }

    @Override
    public int compareTo(FileItem fileItem) {
        // The two names are lowercased before comparing, so "apple" sorts before "Readme". A null
        // name on this item throws IllegalArgumentException, and a null name on the other item
        // throws NullPointerException.
        if(this.name != null)
            return this.name.toLowerCase().compareTo(fileItem.getName().toLowerCase());
        else 
            throw new IllegalArgumentException();
    }

    public Long getSize() {
        return size;
    }

    public String getDirectory() {
        return directory;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getModified() {
        return modified;
    }
}
