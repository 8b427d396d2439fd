/*
 * Two-valued result of the export check made when a recording row is tapped.
 */
package app.recording.list;

public enum ExportState
{
    EXPORT_ENABLED,
    EXPORT_DISABLED
}
