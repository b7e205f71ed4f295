package upload;

/**
 * One file of a multipart upload and the form field it goes under.
 */
public final class UploadPart {
    public String filePath;
    public String fieldName;
}
