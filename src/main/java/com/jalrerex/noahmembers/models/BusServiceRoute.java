/*
 * Holds one stop on a bus route as mutable fields: the owning bus id, a stop name and order,
 * coordinates, an arrival time string, free-form location data, two status ints, and audit and
 * archive stamps. Every accessor reads or assigns one field directly. Nothing here sorts stops by
 * order, validates coordinates or links the record back to a bus object.
 */
package com.jalrerex.noahmembers.models;

public class BusServiceRoute {
    int id = 0;
    int ministryId = 0;
    /**
     * busId is a plain int reference, and 0, the default, is what an unassigned stop holds.
     */
    int busId = 0;
    String name = "";
    /**
     * The order value is stored as given, and duplicates, gaps and negative values are not
     * rejected, so callers that sort stops decide how ties fall.
     */
    int order = 0;
    /**
     * lat and lon have no initializer and start at 0.0, so an unset stop reads as coordinates 0,0
     * rather than as missing.
     */
    double lat;
    double lon;
    String arrivalTime = "";
    int createdBy = 0;
    String createdOn = "";
    int updatedBy = 0;
    String updatedOn = "";
    int archived = 0;
    String archivedOn = "";
    String locationData = "";
    /**
     * status and serviceStatus are separate ints, both defaulting to 0, and no method derives one
     * from the other.
     */
    int status = 0;
    int serviceStatus = 0;

    public int getArchived() {
        return archived;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getBusId() {
        return busId;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public String getLocationData() {
        return locationData;
    }

    public double getLon() {
        return lon;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBusId(int busId) {
        this.busId = busId;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocationData(String locationData) {
        this.locationData = locationData;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }
}
