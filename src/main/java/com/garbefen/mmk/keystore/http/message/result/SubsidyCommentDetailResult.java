/*
 * Holds one record with an int id, an images string and three nested comment objects, one each in
 * doctor_comment, hospital_comment and bulter_comment. The three nested classes each repeat
 * serve_star, contents, id and created_at but share no supertype, so code that handles them must
 * address each class on its own. Each class also adds its own star fields and one owner id:
 * doctor_id, hospital_id or butler_id. All values pass through plain getters and setters with no
 * range checks.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class SubsidyCommentDetailResult {

    /**
     * id : 77
     * images : http://www.baidu.com
     * doctor_comment : {"effect_star":3,"serve_star":3,"profession_star":3,"contents":"111","doctor_id":5,"id":89,"created_at":0}
     * hospital_comment : {"serve_star":3,"env_star":3,"care_star":3,"contents":"111","hospital_id":18,"id":82,"created_at":1539940741}
     * bulter_comment : {"serve_star":3,"attitude_star":3,"response_star":3,"contents":"111","butler_id":7,"id":89,"created_at":0}
     */

    private int id;
    /**
     * images is one String rather than a list, and this class does no splitting of it.
     */
    private String images;
    /**
     * Each nested comment reads null when the record has none, so callers must check it before
     * calling its getters.
     */
    private DoctorCommentBean doctor_comment;
    private HospitalCommentBean hospital_comment;
    private BulterCommentBean bulter_comment;

    /**
     * The record id is separate from the ids of its nested comments; the sample shows 77 for the
     * record and 89 and 82 for its parts.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public DoctorCommentBean getDoctor_comment() {
        return doctor_comment;
    }

    public void setDoctor_comment(DoctorCommentBean doctor_comment) {
        this.doctor_comment = doctor_comment;
    }

    public HospitalCommentBean getHospital_comment() {
        return hospital_comment;
    }

    public void setHospital_comment(HospitalCommentBean hospital_comment) {
        this.hospital_comment = hospital_comment;
    }

    public BulterCommentBean getBulter_comment() {
        return bulter_comment;
    }

    public void setBulter_comment(BulterCommentBean bulter_comment) {
        this.bulter_comment = bulter_comment;
    }

    public static class DoctorCommentBean {
        /**
         * effect_star : 3
         * serve_star : 3
         * profession_star : 3
         * contents : 111
         * doctor_id : 5
         * id : 89
         * created_at : 0
         */

        private int effect_star;
        /**
         * The star fields are ints, and their setters accept any value, including 0 or negatives;
         * nothing here limits them to a scale.
         */
        private int serve_star;
        private int profession_star;
        private String contents;
        private int doctor_id;
        /**
         * In the sample, the doctor comment and the bulter comment both have id 89, so ids are not
         * unique across the three comment kinds; pair an id with its class when looking one up.
         */
        private int id;
        /**
         * created_at is an int, capped at 2147483647; the samples show both 0 and 1539940741, and
         * a field that was never set also reads 0.
         */
        private int created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEffect_star() {
            return effect_star;
        }

        public void setEffect_star(int effect_star) {
            this.effect_star = effect_star;
        }

        public int getServe_star() {
            return serve_star;
        }

        public void setServe_star(int serve_star) {
            this.serve_star = serve_star;
        }

        public int getProfession_star() {
            return profession_star;
        }

        public void setProfession_star(int profession_star) {
            this.profession_star = profession_star;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public int getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(int doctor_id) {
            this.doctor_id = doctor_id;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }
    }

    public static class HospitalCommentBean {
        /**
         * serve_star : 3
         * env_star : 3
         * care_star : 3
         * contents : 111
         * hospital_id : 18
         * id : 82
         * created_at : 1539940741
         */

        private int serve_star;
        /**
         * env_star and care_star exist only in the hospital comment; the doctor and bulter classes
         * carry other star fields in their place.
         */
        private int env_star;
        private int care_star;
        private String contents;
        private int hospital_id;
        private int id;
        private int created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getServe_star() {
            return serve_star;
        }

        public void setServe_star(int serve_star) {
            this.serve_star = serve_star;
        }

        public int getEnv_star() {
            return env_star;
        }

        public void setEnv_star(int env_star) {
            this.env_star = env_star;
        }

        public int getCare_star() {
            return care_star;
        }

        public void setCare_star(int care_star) {
            this.care_star = care_star;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public int getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }
    }

    /**
     * The class and its outer field are spelled bulter, while the owner id inside is butler_id;
     * both spellings match the keys in the sample shown above.
     */
    public static class BulterCommentBean {
        /**
         * serve_star : 3
         * attitude_star : 3
         * response_star : 3
         * contents : 111
         * butler_id : 7
         * id : 89
         * created_at : 0
         */

        private int serve_star;
        private int attitude_star;
        private int response_star;
        private String contents;
        private int butler_id;
        private int id;
        private int created_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getButler_id() {
            return butler_id;
        }

        public void setButler_id(int butler_id) {
            this.butler_id = butler_id;
        }

        public int getServe_star() {
            return serve_star;
        }

        public void setServe_star(int serve_star) {
            this.serve_star = serve_star;
        }

        public int getAttitude_star() {
            return attitude_star;
        }

        public void setAttitude_star(int attitude_star) {
            this.attitude_star = attitude_star;
        }

        public int getResponse_star() {
            return response_star;
        }

        public void setResponse_star(int response_star) {
            this.response_star = response_star;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }
    }
}
