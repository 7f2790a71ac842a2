package unnamed

class ContactNavigationConfig
