/*
 * Marker interface that adds no members to BaseViewModel.
 */
package app.recording.contract;

import app.base.view.BaseViewModel;

public interface RecordingContract extends BaseViewModel
{
}
