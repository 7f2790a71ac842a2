package unnamed

/** Whether one consent purpose is granted. */
enum class ConsentState { GRANTED, DENIED }
