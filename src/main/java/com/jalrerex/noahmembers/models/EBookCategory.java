/*
 * Pairs an int type with a BooksCategory reference and an EBooks reference, stored as passed to
 * the constructor and replaceable through setters.
 */
package com.jalrerex.noahmembers.models;

public class EBookCategory {


    EBooks eBooks;
    int type;
    BooksCategory eBookCategory;

    /**
     * Takes the arguments in the order type, category, books and stores them without any null or
     * type check.
     */
    public EBookCategory(int type, BooksCategory eBookCategory, EBooks eBooks) {
        this.type = type;
        this.eBooks = eBooks;
        this.eBookCategory=eBookCategory;
    }

    public int getType() {
        return type;
    }

    public BooksCategory geteBookCategory() {
        return eBookCategory;
    }

    public EBooks geteBooks() {
        return eBooks;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void seteBookCategory(BooksCategory eBookCategory) {
        this.eBookCategory = eBookCategory;
    }

    public void seteBooks(EBooks eBooks) {
        this.eBooks = eBooks;
    }
}
