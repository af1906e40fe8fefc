package unnamed

import androidx.lifecycle.ViewModel

/** The crop screen's view model; the screen only makes sure it exists before it hands its result on. */
class CropViewModel : ViewModel()
