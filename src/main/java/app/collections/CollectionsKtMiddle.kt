package app.collections
