package unnamed

interface ContentConverter
