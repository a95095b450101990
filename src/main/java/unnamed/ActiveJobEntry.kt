package unnamed

/** The insight processor's name for the running inference kept by ActiveInferenceHolder. */
typealias ActiveJobEntry = ActiveInference
